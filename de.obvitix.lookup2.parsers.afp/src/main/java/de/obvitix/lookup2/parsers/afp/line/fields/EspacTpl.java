/*
 * Describes Espac as a two-byte unsigned binary integer and creates GenericNotSpecified00Field
 * objects, which print "Not specified" for a value of 0 and the inherited output for anything
 * else, such as 12.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * End space
 * 
 */
public class EspacTpl extends RichFieldTpl {

	/**
	 * Shared template that parsers can reference instead of constructing a new one.
	 */
	public static final EspacTpl INSTANCE = new EspacTpl();

	/**
	 * Constructor.
	 */
	public EspacTpl() {
		super("Espac", "End space", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	public RichField instantiate(L2ParentElement parent) {
		// The field type, not the template, decides that 0 is shown as "Not specified".
		return new GenericNotSpecified00Field(parent, this);
	}

}
