/*
 * Template for the unchained Set Encrypted Alternate sequence, laid out like SEAcTpl: the type
 * field, a FIXLEN_4 placeholder, then ALTTEXT. The resulting SEA record uses ALTTEXT for its label
 * and search text.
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

public class SEAuTpl extends RichRecordTpl implements IUnchainedCS {

	public static final SEAuTpl INSTANCE = new SEAuTpl();

	public SEAuTpl() {
		super("SEA", "Set Encrypted Alternate (unchained)", Icons.PTOCA_SDF.getImage(),
				(L2RichLengthTpl)CSLengthTpl.LENGTH);
		// Type value 156 here, against 157 in the chained template, is the only acceptance check
		// that differs between the two variants.
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(156))));
	}

	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		addElementTemplate(ALTTEXTTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Chained and unchained SEA sequences share one record class.
		return new SEA(parent, this);
	}

}
