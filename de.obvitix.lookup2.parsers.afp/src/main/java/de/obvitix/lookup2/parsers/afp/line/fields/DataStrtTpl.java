/*
 * Describes DataStrt as a four-byte unsigned binary integer and creates plain RichField objects
 * for it, so values up to 4294967295 print with the inherited formatting and no special cases.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Data start position
 * 
 */
public class DataStrtTpl extends RichFieldTpl {

	/**
	 * Shared template that parsers can reference instead of constructing a new one.
	 */
	public static final DataStrtTpl INSTANCE = new DataStrtTpl();

	/**
	 * Constructor.
	 */
	public DataStrtTpl() {
		super("DataStrt", "Data start position", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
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
