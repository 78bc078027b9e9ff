/*
 * Immutable template that stores a size value and creates a FixedLength for each owning element.
 * At slice time the FixedLength reads the size through getSize().asLong() and throws if it is
 * below 1. The preset constants cover common sizes. isLateBinding() returns false, whereas
 * InnerLengthTpl returns true.
 */
package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Fixed length implementation for leafs (values) that indicates a fixed length the L2RichElement.
 *
 */
public final class FixedLengthTpl implements L2RichLengthTpl<FixedLength> {

	/**
	 * One preset can serve any number of elements because the template holds only its final size;
	 * per-parse state lives in each FixedLength.
	 */
	public static final FixedLengthTpl LENGTH_1 = new FixedLengthTpl(new LongValue(1l));
	public static final FixedLengthTpl LENGTH_2 = new FixedLengthTpl(new LongValue(2l));
	public static final FixedLengthTpl LENGTH_3 = new FixedLengthTpl(new LongValue(3l));
	public static final FixedLengthTpl LENGTH_4 = new FixedLengthTpl(new LongValue(4l));
	public static final FixedLengthTpl LENGTH_6 = new FixedLengthTpl(new LongValue(6l));
	public static final FixedLengthTpl LENGTH_8 = new FixedLengthTpl(new LongValue(8l));

	/**
	 * The fixed size of the element.
	 */
	private final L2RichValue<?> size;



	/**
	 * Constructor.
	 */
	public FixedLengthTpl(L2RichValue<?> size) {
		this.size = size;
	}



	/**
	 * Constructor.
	 */
	public FixedLengthTpl(Object size) {
		// ValueFactory converts the object into a rich value. FixedLength later calls asLong() on
		// it, so the result must give a number of at least 1, or slicing fails.
		this(ValueFactory.createValue(size));
	}



	@Override
	public FixedLength instantiate(L2RichElement<?> owner) {
		// A new instance per owner is needed because FixedLength keeps the sliced length and the
		// offset bytes of one parse.
		return new FixedLength(owner, this);
	}

	@Override
	public boolean isLateBinding() {
		return false;
	}



	// **********************************************************************
	// Accessors


	/**
	 * @return The fixed size of the element.
	 */
	public L2RichValue<?> getSize() {
		return size;
	}

}
