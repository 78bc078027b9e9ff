/*
 * Defines the template for the colorant name, decoded as UTF-16 big endian text. Its size comes
 * from RemainingLengthTpl.INSTANCE, not from a fixed length as in the neighbouring colorant
 * templates, and instantiate returns a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * The encoding of the content is UTF-16 Big Endian, so every character uses 2
 * bytes.
 * 
 */
public class ColorantNameTpl extends RichFieldTpl {

	public static final ColorantNameTpl INSTANCE = new ColorantNameTpl();

	public ColorantNameTpl() {
		super("Name", "Colorant Name", RemainingLengthTpl.INSTANCE, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
