/*
 * Describes the DirByOff field, an unsigned binary integer of fixed length LENGTH_4, and creates
 * DirByOff instances for it.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Byte offset
 */
public class DirByOffTpl extends RichFieldTpl{

	public static final DirByOffTpl INSTANCE = new DirByOffTpl();

	public DirByOffTpl() {
		super("DirByOff", "Byte offset", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Returning DirByOff instead of a plain RichField is what enables the {Outside document}
		// display.
		return new DirByOff(parent, this);
	}

}
