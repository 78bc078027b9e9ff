package de.obvitix.common.units;

/**
 * An immutable length (kept in inches).
 */
public final class Length implements Comparable<Length> {

	public static final Length ZERO = new Length(0.0, Units.IN);
	/** marks a length that is not limited (not set) */
	public static final Length MAX = new Length(Double.MAX_VALUE, Units.IN);
	/** 1440 per inch, the most common AFP resolution */
	public static final Length RESOLUTION_1440 = new Length(1440.0, Units.IN);

	private final double inches;

	public Length(double value, Units unit) {
		// Kept in inches: the value is multiplied by the unit's size, e.g. 25.4 MM gives about 1
		// inch.
		this.inches = value * unit.inches();
	}

	/**
	 * @param value        a number of units
	 * @param unitsPerInch how many units make one inch (e.g. 12240 at 1440 per inch is 8.5 inches)
	 */
	public Length(long value, int unitsPerInch) {
		// A unitsPerInch of 0 gives an infinite length, or NaN for value 0.
		this.inches = (double) value / unitsPerInch;
	}

	private static Length ofInches(double inches) {
		return new Length(inches, Units.IN);
	}

	public double getDouble(Units unit) {
		return inches / unit.inches();
	}

	/** @return the length in the unit, rounded to the nearest whole number */
	public long getLong(Units unit) {
		// Math.round rounds halves up: 2.5 gives 3, -2.5 gives -2.
		return Math.round(getDouble(unit));
	}

	public Length add(Length other) {
		return ofInches(inches + other.inches);
	}

	public Length subtract(Length other) {
		return ofInches(inches - other.inches);
	}

	public Length multiplyBy(double factor) {
		return ofInches(inches * factor);
	}

	public Length divideBy(double divisor) {
		return ofInches(inches / divisor);
	}

	/**
	 * Package access lets Point and Region compute in inches without converting.
	 */
	double inches() {
		return inches;
	}

	@Override
	public int compareTo(Length other) {
		// Double.compare puts NaN above all and -0.0 below 0.0; equals and hashCode follow it, so
		// 0.0 and -0.0 are unequal.
		return Double.compare(inches, other.inches);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Length other && Double.compare(inches, other.inches) == 0;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(inches);
	}

	@Override
	public String toString() {
		return inches + " in";
	}
}
