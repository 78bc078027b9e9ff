/*
 * Maps the rendering-intent codes 0 to 3 and 255 to their names. printValue writes the code as one
 * hex byte in x'..' form followed by the name, so X03 prints as x'03' - ICC-absolute colorimetric.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

public enum RenderingIntentValues implements L2RichValueEntity {
	X00(ValueFactory.createValue(0l),"Perceptual"),
	X01(ValueFactory.createValue(1l),"Media-relative colorimetric"),
	X02(ValueFactory.createValue(2l),"Saturation"),
	X03(ValueFactory.createValue(3l),"ICC-absolute colorimetric"),
	/**
	 * 255 marks an unspecified intent and is kept apart from the defined codes 0 to 3.
	 */
	XFF(ValueFactory.createValue(255l),"Not specified");
	
	private final L2RichValue<?> value;
	private final String description;
	
	private RenderingIntentValues(L2RichValue<?> value, String description) {
		this.value = value;
		this.description = description;
	}
	public L2RichValue<?> getValue() {
		return value;
	}
	public String getDescription() {
		return description;
	}
	public String printValue() {
		// A width of 1 gives exactly two hex digits for every code up to 255.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
	}
}
