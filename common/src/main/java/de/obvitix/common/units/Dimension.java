/*
 * Holds a width and a height as two immutable Length values. The constructor that takes doubles
 * turns both numbers into Lengths of the given unit. max builds a new size from the two objects,
 * and equals and hashCode compare both axes.
 */
package de.obvitix.common.units;

/**
 * An immutable size: width and height.
 */
public final class Dimension {

	public static final Dimension ZERO = new Dimension(Length.ZERO, Length.ZERO);

	private final Length width;
	private final Length height;

	public Dimension(Length width, Length height) {
		this.width = width;
		this.height = height;
	}

	public Dimension(double width, double height, Units unit) {
		this(new Length(width, unit), new Length(height, unit));
	}

	public Length getWidth() {
		return width;
	}

	public Length getHeight() {
		return height;
	}

	public double getWidth(Units unit) {
		return width.getDouble(unit);
	}

	public double getHeight(Units unit) {
		return height.getDouble(unit);
	}

	/** @return the larger width and the larger height of both */
	public Dimension max(Dimension other) {
		// Chooses the larger value on each axis separately, so the result can mix the two sizes: 2
		// x 5 and 3 x 4 give 3 x 5. On a tie this object's value is kept.
		return new Dimension(width.compareTo(other.width) >= 0 ? width : other.width,
				height.compareTo(other.height) >= 0 ? height : other.height);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Dimension other && width.equals(other.width) && height.equals(other.height);
	}

	@Override
	public int hashCode() {
		// Built from the same two Lengths that equals compares, so equal sizes always give equal
		// hash codes.
		return 31 * width.hashCode() + height.hashCode();
	}

	@Override
	public String toString() {
		return width + " x " + height;
	}
}
