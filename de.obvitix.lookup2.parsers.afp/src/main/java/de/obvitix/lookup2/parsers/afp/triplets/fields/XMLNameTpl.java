/*
 * Defines the XMLName field template: text decoded by StringTextAutoEncoding, sized by
 * RemainingLengthTpl rather than a fixed length.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextAutoEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class XMLNameTpl extends RichFieldTpl
{
	public static final XMLNameTpl INSTANCE = new XMLNameTpl();

	public XMLNameTpl()
	{
		super("XMLName", "Start Tag or Attribute", RemainingLengthTpl.INSTANCE, StringTextAutoEncoding.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		// Each call returns a new RichField tied to the given parent and this template, so each
		// occurrence of the name gets its own object.
		return new RichField(parent, this);
	}

}
