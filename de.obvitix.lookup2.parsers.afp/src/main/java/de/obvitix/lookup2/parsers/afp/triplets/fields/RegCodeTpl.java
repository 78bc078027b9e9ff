/*
 * Declares an eight-byte region code read as UTF-16BE text; that encoding spends two bytes per
 * code unit, so the field holds four UTF-16 code units, and instantiate gives each parent its own
 * RichField.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RegCodeTpl extends RichFieldTpl {

	public static final RegCodeTpl INSTANCE = new RegCodeTpl();

	public RegCodeTpl() {
		super("RegCode", "Region code", FixedLengthTpl.LENGTH_8, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
