package de.obvitix.common.units;

/**
 * An immutable point (x to the right, y downwards).
 */
public final class Point {

	public static final Point ZERO = new Point(Length.ZERO, Length.ZERO);

	/** Points nearer to each other than this (in inches) count as the same spot, e.g. for a repeated click. */
	private static final double SIMILARITY_TOLERANCE = 1.0 / 36.0;

	private final Length x;
	private final Length y;

	public Point(double x, double y, Units unit) {
		this(new Length(x, unit), new Length(y, unit));
	}

	public Point(Length x, Length y) {
		this.x = x;
		this.y = y;
	}

	public Length getX() {
		return x;
	}

	public Length getY() {
		return y;
	}

	public double getX(Units unit) {
		return x.getDouble(unit);
	}

	public double getY(Units unit) {
		return y.getDouble(unit);
	}

	/** @return whether the other point lies within a small tolerance of this one (false for null) */
	public boolean isSimilar(Point other) {
		// Straight-line distance, borders included: 0.02 in right and 0.02 in down is about 0.028
		// in, just above 1/36, so not similar.
		return other != null && Math.hypot(x.inches() - other.x.inches(), y.inches() - other.y.inches()) <= SIMILARITY_TOLERANCE;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Point other && x.equals(other.x) && y.equals(other.y);
	}

	@Override
	public int hashCode() {
		return 31 * x.hashCode() + y.hashCode();
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
