/*
 * Describes the DescID field, an unsigned binary integer of fixed length LENGTH_2, and creates
 * plain RichField objects bound to this template for a given parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Descriptor ID
 */
public class DescIDTpl extends RichFieldTpl{

	/**
	 * One shared template, though the public constructor still allows more.
	 */
	public static final DescIDTpl INSTANCE = new DescIDTpl();

	public DescIDTpl() {
		super("DescID", "Descriptor ID", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
