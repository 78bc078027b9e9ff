/*
 * Template for the chained Set Encrypted Alternate sequence. It accepts type value 157, registers
 * in turn the type field, a FIXLEN_4 placeholder and the ALTTEXT field, and builds an SEA record.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.ALTTEXTTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SEAcTpl extends RichRecordTpl implements IChainedCS {

	public static final SEAcTpl INSTANCE = new SEAcTpl();

	public SEAcTpl() {
		super("SEA", "Set Encrypted Alternate (chained)", Icons.PTOCA_SDF.getImage(),
				(L2RichLengthTpl)CSLengthTpl.LENGTH);
		// SEAuTpl expects 156 in the same field. The two templates differ in this value, the
		// description and their marker interface.
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(157))));
	}

	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		// Registered between the type field and ALTTEXTTpl.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		addElementTemplate(ALTTEXTTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		return new SEA(parent, this);
	}

}
