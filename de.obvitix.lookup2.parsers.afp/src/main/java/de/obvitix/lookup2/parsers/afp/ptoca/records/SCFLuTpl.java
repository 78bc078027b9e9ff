/*
 * Template for the unchained Set Coded Font Local control sequence, built like its chained twin
 * SCFLcTpl with the same name, icon, length template and field layout. It differs in the expected
 * type value and in implementing IUnchainedCS.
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

public class SCFLuTpl extends RichRecordTpl implements IUnchainedCS {

	public static final SCFLuTpl INSTANCE = new SCFLuTpl();

	public SCFLuTpl() {
		super("SCFL", "Set Coded Font Local (unchained)", Icons.PTOCA_SDF.getImage(),
				(L2RichLengthTpl)CSLengthTpl.LENGTH);
		// Requires 240 in the CSTypeTpl field at position 1, one below the chained template's 241.
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(240))));
	}

	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(LIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Both variants produce the same SCFL class, and each passes itself as the record's
		// template.
		return new SCFL(parent, this);
	}

}
