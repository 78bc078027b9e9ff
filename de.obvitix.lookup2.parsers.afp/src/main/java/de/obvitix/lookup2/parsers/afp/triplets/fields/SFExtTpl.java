/*
 * Describes the structured field extent as a template using LENGTH_4 and UBIN, with a shared
 * INSTANCE; each call to instantiate creates a new plain RichField that links the parent element
 * with this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SFExtTpl extends RichFieldTpl {

	public static final SFExtTpl INSTANCE = new SFExtTpl();

	public SFExtTpl() {
		super("SFExt", "Structured Field extent", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
