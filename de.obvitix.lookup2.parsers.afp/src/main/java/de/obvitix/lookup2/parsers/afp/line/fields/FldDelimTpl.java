/*
 * Describes FldDelim as two bytes decoded as a raw blob rather than a number, and creates
 * GenericNotSpecified00Field objects, which print "Not specified" when asLong of the value is 0
 * and the inherited output otherwise.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
* Field Delimiter.
*/
public class FldDelimTpl extends RichFieldTpl {

	/**
	 * Shared template that parsers can reference instead of constructing a new one.
	 */
	public static final FldDelimTpl INSTANCE = new FldDelimTpl();

	/**
	 * Constructor.
	 */
	public FldDelimTpl() {
		super("FldDelim", "Field Delimiter", FixedLengthTpl.LENGTH_2, RawBlob.INSTANCE);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	public RichField instantiate(L2ParentElement parent) {
		// The zero check in the field type depends on asLong working for the RawBlob data type.
		return new GenericNotSpecified00Field(parent, this);
	}

}
