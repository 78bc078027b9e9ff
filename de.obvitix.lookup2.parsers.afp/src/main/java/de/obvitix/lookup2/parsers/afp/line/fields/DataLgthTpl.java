/*
 * Describes DataLgth as a two-byte unsigned binary integer with a range of 0 to 65535, and creates
 * DataLgth objects rather than plain RichFields so that the top value 65535 prints as "Place
 * remaining bytes".
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Data length
 * 
 */
public class DataLgthTpl extends RichFieldTpl {

	/**
	 * Shared template that parsers can reference instead of constructing a new one.
	 */
	public static final DataLgthTpl INSTANCE = new DataLgthTpl();

	/**
	 * Constructor.
	 */
	public DataLgthTpl() {
		super("DataLgth", "Data length", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	public RichField instantiate(L2ParentElement parent) {
		// Replacing this type here would change how every DataLgth value is printed.
		return new DataLgth(parent, this);
	}

}
