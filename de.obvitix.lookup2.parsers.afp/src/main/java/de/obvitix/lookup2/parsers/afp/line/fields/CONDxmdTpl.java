/*
 * Describes the CONDxmd field as a two-byte unsigned binary integer, and instantiate turns that
 * description into a plain RichField bound to the given parent, so its value is printed with the
 * inherited formatting and has no named values or special cases.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Conditional Processing XMD Pointer
 *
 */
public class CONDxmdTpl extends RichFieldTpl {

	/**
	 * Shared template that parsers can reference instead of building a new one for each record.
	 */
	public static final CONDxmdTpl INSTANCE = new CONDxmdTpl();

	/**
	 * Constructor.
	 */
	public CONDxmdTpl() {
		super("CONDxmd", "Conditional Processing XMD Pointer", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	public RichField instantiate(L2ParentElement parent) {
		// Each call creates a fresh field object, so fields parsed under different parents never
		// share state through this template.
		return new RichField(parent, this);
	}

}
