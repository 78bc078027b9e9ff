/*
 * Recognises an external algorithm record with three checks: field code 0x9F, ALGTYPE 0x10 and
 * COMPRID 0x83. It lays the record out as the field code followed by the hidden
 * ExtCompressionAlgorithmJPEGFieldsTpl group. The length comes from InnerLengthTpl, and the result
 * is a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.ALGTYPETpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.COMPRIDTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * External compression algorithm field template for JPEG algorithm.
 */
public class ExtCompressionAlgorithmJPEGTpl extends RichRecordTpl {
	
	public final static ExtCompressionAlgorithmJPEGTpl INSTANCE = new ExtCompressionAlgorithmJPEGTpl();
	
	public ExtCompressionAlgorithmJPEGTpl() {
		super("External Algorithm", null, Icons.IOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// identity checks
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0x9F)));
		// The ALGTYPE and COMPRID checks pass an extra integer, 2 and 4, which the field code
		// check omits.
		addCheck(new CheckFieldMatch(2, ALGTYPETpl.INSTANCE, ValueFactory.createValue(0x10)));
		// COMPRID 0x83 is the only check value that differs from ExtCompressionAlgorithmUserTpl
		// (0xFE), so this check alone separates the two templates.
		addCheck(new CheckFieldMatch(4, COMPRIDTpl.INSTANCE, ValueFactory.createValue(0x83)));
	}

	public void constitute() {
		addElementTemplate(FieldCodeTpl.INSTANCE);
		// The check reads COMPRID with COMPRIDTpl, but the embedded group parses it with
		// COMPRID_JPEGTpl.
		addElementTemplate(ExtCompressionAlgorithmJPEGFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
