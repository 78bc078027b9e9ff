/*
 * Describes FntLID as one unsigned binary byte and creates GenericIntegerDefaultFFField objects,
 * which compare the value with 256 to the power of the chunk extent, minus 1; for a one-byte
 * extent that is 255, printed as "Default", while any other value keeps the inherited output.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Font Local Identifier
 * 
 */
public class FntLIDTpl extends RichFieldTpl {

	/**
	 * Shared template that parsers can reference instead of constructing a new one.
	 */
	public static final FntLIDTpl INSTANCE = new FntLIDTpl();

	/**
	 * Constructor.
	 */
	public FntLIDTpl() {
		super("FntLID", "Font Local Identifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	public RichField instantiate(L2ParentElement parent) {
		// Choosing this field type is what gives the all-ones byte the "Default" label.
		return new GenericIntegerDefaultFFField(parent, this);
	}

}
