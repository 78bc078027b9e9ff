package de.obvitix.common.units;

/**
 * An immutable axis-parallel rectangle: origin (upper left corner) and size.
 */
public final class Area {

	private final Point origin;
	private final Dimension size;

	public Area(Point origin, Dimension size) {
		this.origin = origin;
		this.size = size;
	}

	/** The smallest area that holds the (possibly rotated) region. */
	public Area(Region region) {
		// Minimum and maximum of the four corners give the bounding box, e.g. a 2 x 1 in region at
		// (0, 0) turned 90 degrees has corners (0,0), (0,2), (-1,2), (-1,0): origin (-1, 0), size
		// 1 x 2.
		Point[] corners = region.getCorners();
		// -Double.MAX_VALUE is the lowest double; Double.MIN_VALUE would be the smallest positive
		// one.
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (Point corner : corners) {
			minX = Math.min(minX, corner.getX(Units.IN));
			minY = Math.min(minY, corner.getY(Units.IN));
			maxX = Math.max(maxX, corner.getX(Units.IN));
			maxY = Math.max(maxY, corner.getY(Units.IN));
		}
		this.origin = new Point(minX, minY, Units.IN);
		this.size = new Dimension(maxX - minX, maxY - minY, Units.IN);
	}

	public Point getOrigin() {
		return origin;
	}

	public Dimension getSize() {
		return size;
	}

	public Length getX() {
		return origin.getX();
	}

	public Length getY() {
		return origin.getY();
	}

	public Length getWidth() {
		return size.getWidth();
	}

	public Length getHeight() {
		return size.getHeight();
	}

	/** @return x, y, width and height in the unit, rounded */
	public int[] getArray(Units unit) {
		// Each value is rounded on its own: x 0.4 and width 0.4 give 0 and 0, while the right edge
		// 0.8 would round to 1.
		return new int[] { (int) getX().getLong(unit), (int) getY().getLong(unit), (int) getWidth().getLong(unit),
				(int) getHeight().getLong(unit) };
	}

	@Override
	public String toString() {
		return origin + " " + size;
	}
}
