/*
 * Recognises an external algorithm record with three checks: field code 0x9F, ALGTYPE 0x10 and
 * COMPRID 0xFE. It lays the record out as the field code followed by the hidden
 * ExtCompressionAlgorithmUserFieldsTpl group. The length comes from InnerLengthTpl, and the result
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
 * External compression algorithm field template for algorithm IDs assigned by user.
 */
public class ExtCompressionAlgorithmUserTpl extends RichRecordTpl {
	
	public final static ExtCompressionAlgorithmUserTpl INSTANCE = new ExtCompressionAlgorithmUserTpl();
	
	public ExtCompressionAlgorithmUserTpl() {
		super("External Algorithm", null, Icons.IOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// identity checks
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0x9F)));
		// The ALGTYPE and COMPRID checks pass an extra integer, 2 and 4, which the field code
		// check omits.
		addCheck(new CheckFieldMatch(2, ALGTYPETpl.INSTANCE, ValueFactory.createValue(0x10)));
		// COMPRID 0xFE is the only check value that differs from ExtCompressionAlgorithmJPEGTpl
		// (0x83), so this check alone decides between the two templates.
		addCheck(new CheckFieldMatch(4, COMPRIDTpl.INSTANCE, ValueFactory.createValue(0xFE)));
	}

	public void constitute() {
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(ExtCompressionAlgorithmUserFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
