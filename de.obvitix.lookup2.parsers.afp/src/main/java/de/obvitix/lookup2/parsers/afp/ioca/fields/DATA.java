/*
 * Field object for image data whose printValue returns a fixed placeholder instead of the bytes,
 * so the image content is never rendered as text.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class DATA extends RichField {

	public DATA(final L2ParentElement parent, final RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	public String printValue() {
		return "{Image data bytes}";
	}
}
