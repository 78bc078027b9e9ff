package de.obvitix.lookup2.parsers.afp;

/**
 * Orientation model class
 */
public class Orientation {

	/*
	 * 
	 * 
	 * 
	 * 
	 * 
	 * |------> x     /| y
	 *             / |
	 *            /  |
	 *           /   V
	 *           \---
	 *            \
	 *             <
	 *              \
	 *           top \
	 *           
	 * ABS 000   ROT 000
	 *-1
	 * ABS 90    ROT 270
	 *  y  * -1
	 * ABS 180   ROT 180
	 * xy * -1
	 * ABS 270   ROT 090
	 * x  * -1
	 *
	 */

	public static final Orientation PORTRAIT = new Orientation(000, 00);

	/**
	 * Landscape is 270° because the absolute and rotation angles run opposite ways, as the diagram
	 * above shows.
	 */
	public static final Orientation LANDSCAPE = new Orientation(270, 00);

	public static final Orientation REV_PORTRAIT = new Orientation(180, 00);

	public static final Orientation REV_LANDSCAPE = new Orientation(90, 00);

	private int degrees;

	private int minutes;

	/**
	 * Construct instance for decimal degrees format value; negative values give 0°
	 * 
	 * @param decimalDegrees
	 */
	public Orientation(double decimalDegrees) {
		// Negative input is clamped to 0° 0' rather than wrapped.
		if (decimalDegrees < 0) {
			degrees = 0;
			minutes = 0;
		} else {
			degrees = (int) decimalDegrees;
			// The fraction becomes rounded minutes; 12.5 gives 12° 30'. A fraction near 1, such as
			// 12.999, rounds to 60 minutes without carrying.
			minutes = (int) Math.round((decimalDegrees - degrees) * 60);
		}
	}

	/**
	 * Construct instance for DD MM format value
	 * 
	 * @param degrees
	 * @param minutes
	 */
	public Orientation(int degrees, int minutes) {
		// Stored without checking, so minutes of 60 or more and degrees outside 0 to 359 are kept
		// as given.
		this.degrees = degrees;
		this.minutes = minutes;
	}

	/**
	 * @return degrees
	 */
	public int getDegrees() {
		return degrees;
	}

	/**
	 * @return minutes
	 */
	public int getMinutes() {
		return minutes;
	}

	/**
	 * Adds the current orientation and passed orientation value
	 * 
	 * @param other
	 *            another orientation
	 * @return orientation concatenation
	 */
	public Orientation add(Orientation other) {
		int newDeg = degrees + other.degrees;
		int newMin = minutes + other.minutes;
		// Carries whole hours of minutes into degrees, for example 30' + 45' gives 1° 15'.
		if (newMin >= 60) {
			newDeg += newMin / 60;
			newMin %= 60;
		}
		// Wraps the sum into 0 to 359, for example 270° + 180° gives 90°.
		newDeg %= 360;

		return new Orientation(newDeg, newMin);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + degrees;
		result = prime * result + minutes;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Orientation other = (Orientation) obj;
		if (degrees != other.degrees)
			return false;
		if (minutes != other.minutes)
			return false;
		return true;
	}

	/**
	 * @return decimal degrees format value
	 */
	public double toDouble() {
		// For example 12° 30' gives 12.5.
		return ((double) degrees) + minutes / 60.0;
	}

	@SuppressWarnings("nls")
	@Override
	public String toString() {
		// Minutes are left out when zero, so 90° 0' prints as "90°".
		return degrees + "\u00b0" + (minutes > 0 ? " " + minutes + "'" : "");
	}

}
