/*
 * Lists the orientation angles a rich field can hold, each with a display label. Each constant
 * wraps its angle in degrees as a double, and DEF uses -1 for the default. printValue encodes the
 * value with BinaryOrientation into a two-byte buffer, then prints the bytes in x'..' form
 * followed by the label.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.afp.datatypes.BinaryOrientation;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.values.DoubleValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

public enum Orientations implements L2RichValueEntity {
	O000(new DoubleValue(0d), "0°"),
	O090(new DoubleValue(90d), "90°"),
	O180(new DoubleValue(180d), "180°"),
	O270(new DoubleValue(270d), "270°"),
	/**
	 * -1 lies outside the 0 to 270 range of the real angles, so DEF can never be confused with one
	 * of them.
	 */
	DEF(new DoubleValue(-1d), "Default");
	
	private final L2RichValue<?> value;
	private final String description;
	
	private Orientations(L2RichValue<?> value, String description) {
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
		// The whole backing array of the two-byte buffer is hex-printed between x' and ', with " -
		// " and the label appended.
		return ValueHelper.bytesToHexString(BinaryOrientation.INSTANCE.toBuffer(value, null, 2).array(), null, "x'", "'") + " - " + description;
	}
}
