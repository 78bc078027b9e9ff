/*
 * Template for the chained Set Coded Font Local control sequence. The constructor sets the name,
 * icon and length template and adds a type check, constitute registers a type field and an LID
 * field, and instantiate builds an SCFL record.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.LIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCFLcTpl extends RichRecordTpl implements IChainedCS {

	public static final SCFLcTpl INSTANCE = new SCFLcTpl();

	public SCFLcTpl() {
		super("SCFL", "Set Coded Font Local (chained)", Icons.PTOCA_SDF.getImage(),
				(L2RichLengthTpl)CSLengthTpl.LENGTH);
		// Matches only when the CSTypeTpl field at position 1 holds 241. SCFLuTpl checks for 240,
		// so this value is what separates the two variants.
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(241))));
	}

	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(LIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		return new SCFL(parent, this);
	}

}
