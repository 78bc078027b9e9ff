/*
 * Describes the FLDrcd field as a two-byte unsigned binary integer and creates plain RichField
 * objects for it under a given parent, so values from 0 to 65535 print with the inherited
 * formatting and no special cases.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Field RCD Pointer
 * 
 */
public class FLDrcdTpl extends RichFieldTpl {

	/**
	 * Shared template that parsers can reference instead of constructing a new one.
	 */
	public static final FLDrcdTpl INSTANCE = new FLDrcdTpl();

	/**
	 * Constructor.
	 */
	public FLDrcdTpl() {
		super("FLDrcd", "Field RCD Pointer", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Each call creates a fresh field object bound to the given parent.
		return new RichField(parent, this);
	}

}
