/*
 * Describes a hidden group named "IOCA Function Set" that reads a CATEGORY field followed by an
 * FCNSET field. No placeholders or checks are added. Its length comes from
 * Constants.IOCA_SDF_LENGTH, and the result is a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.CATEGORYTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FCNSETTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Function set ID field template.
 */
public class FunctionSetIdFieldsTpl extends RichRecordTpl {
	
	public final static FunctionSetIdFieldsTpl INSTANCE = new FunctionSetIdFieldsTpl();
	
	public FunctionSetIdFieldsTpl() {
		super("IOCA Function Set", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_LENGTH);
		// The group is marked invisible, like the other field groups built with
		// Constants.IOCA_SDF_LENGTH.
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(CATEGORYTpl.INSTANCE);
		addElementTemplate(FCNSETTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
