/*
 * Describes the DirByHi field, an unsigned binary integer of fixed length LENGTH_4, and creates
 * plain RichField objects for it.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Byte offset (high-order bytes)
 */
public class DirByHiTpl extends RichFieldTpl{

	/**
	 * DirByOff looks for this template's class under its parent, and finding it turns off the
	 * outside-document display.
	 */
	public static final DirByHiTpl INSTANCE = new DirByHiTpl();

	public DirByHiTpl() {
		super("DirByHi", "Byte offset (high-order bytes)", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
