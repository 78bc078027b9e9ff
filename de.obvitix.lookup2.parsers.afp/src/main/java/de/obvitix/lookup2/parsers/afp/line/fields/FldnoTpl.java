/*
 * Describes Fldno as a two-byte unsigned binary integer and creates GenericNotSpecified00Field
 * objects, so a field number of 0 prints as "Not specified" while a value such as 3 prints through
 * the inherited formatting.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Field number
 * 
 */
public class FldnoTpl extends RichFieldTpl {

	/**
	 * Shared template that parsers can reference instead of constructing a new one.
	 */
	public static final FldnoTpl INSTANCE = new FldnoTpl();

	/**
	 * Constructor.
	 */
	public FldnoTpl() {
		super("Fldno", "Field number", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	public RichField instantiate(L2ParentElement parent) {
		// The field type, not the template, supplies the "Not specified" text for 0.
		return new GenericNotSpecified00Field(parent, this);
	}

}
