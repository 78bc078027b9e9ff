/*
 * Recognises an external algorithm record by field code 0x9F and ALGTYPE 0. It lays the record out
 * as the field code followed by the hidden ExtRecordingAlgorithmFieldsTpl group, with a length
 * from InnerLengthTpl, and parses it into a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.ALGTYPETpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * External recording algorithm field template.
 */
public class ExtRecordingAlgorithmTpl extends RichRecordTpl {
	
	public final static ExtRecordingAlgorithmTpl INSTANCE = new ExtRecordingAlgorithmTpl();
	
	public ExtRecordingAlgorithmTpl() {
		super("External Algorithm", null, Icons.IOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// checks
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0x9F)));
		// ALGTYPE 0 differs from the 0x10 required by both compression templates, which share
		// field code 0x9F with this one. No COMPRID check is added here.
		addCheck(new CheckFieldMatch(2, ALGTYPETpl.INSTANCE, ValueFactory.createValue(0)));
	}

	public void constitute() {
		addElementTemplate(FieldCodeTpl.INSTANCE);
		addElementTemplate(ExtRecordingAlgorithmFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
