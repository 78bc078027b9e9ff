/*
 * Template for a two-byte unsigned binary field named LID with the description Image Local Id,
 * shared through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ImageLIDTpl extends RichFieldTpl {
	
	public static final ImageLIDTpl INSTANCE = new ImageLIDTpl();
	
	public ImageLIDTpl() {
		super("LID", "Image Local Id", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Builds a GenericIntegerDefaultFFField, not a plain RichField, for each occurrence under
		// the given parent.
		return new GenericIntegerDefaultFFField(parent, this);
	}
	
}
