package de.obvitix.common.units;

/**
 * An immutable rectangle that may be turned: its first corner P1, the angle of its x axis (degrees,
 * clockwise on the page, where y points down) and its width and height along its own axes. Objects
 * placed in a region ({@link #apply(Area)}) use the region's own axes.
 */
public final class Region {

	private final double x1;
	private final double y1;
	private final double angle;
	private final double width;
	private final double height;

	private Region(double x1, double y1, double angle, double width, double height) {
		this.x1 = x1;
		this.y1 = y1;
		this.angle = angle;
		this.width = width;
		this.height = height;
	}

	public Region(Area area) {
		// An area gives an unturned region.
		this(area.getX().inches(), area.getY().inches(), 0.0, area.getWidth().inches(), area.getHeight().inches());
	}

	/** The axis-parallel region from (x1, y1) to (x2, y2). */
	public Region(Length x1, Length y1, Length x2, Length y2) {
		// x2 below x1 gives a negative width; isInside allows for that.
		this(x1.inches(), y1.inches(), 0.0, x2.inches() - x1.inches(), y2.inches() - y1.inches());
	}

	private static double cos(double degrees) {
		// Brings any angle into [0, 360), also negative ones: -90 becomes 270.
		double d = ((degrees % 360.0) + 360.0) % 360.0;
		// Right angles give exact values, since Math.cos(90 degrees) is about 6e-17 and not 0;
		// this keeps axis-parallel corners exact.
		if (d == 0.0)
			return 1.0;
		if (d == 90.0 || d == 270.0)
			return 0.0;
		if (d == 180.0)
			return -1.0;
		return Math.cos(Math.toRadians(d));
	}

	private static double sin(double degrees) {
		// sin(a) = cos(a - 90), so the exact right-angle values hold for the sine too: sin 90 =
		// cos 0 = 1.
		return cos(degrees - 90.0);
	}

	/** @return the first corner */
	public Point getP1() {
		return new Point(x1, y1, Units.IN);
	}

	/** @return the corners P1 (origin), P2 (end of the x axis), P3 (opposite P1), P4 (end of the y axis) */
	Point[] getCorners() {
		double c = cos(angle), s = sin(angle);
		// The x axis runs along (cos, sin) and the y axis along (-sin, cos), which turns clockwise
		// on a page whose y points down.
		double x2 = x1 + width * c, y2 = y1 + width * s;
		double x4 = x1 - height * s, y4 = y1 + height * c;
		// P3 = P2 + P4 - P1.
		return new Point[] { getP1(), new Point(x2, y2, Units.IN), new Point(x2 + x4 - x1, y2 + y4 - y1, Units.IN),
				new Point(x4, y4, Units.IN) };
	}

	public Length getX1() {
		return new Length(x1, Units.IN);
	}

	public Length getY1() {
		return new Length(y1, Units.IN);
	}

	/** @return x of the corner opposite P1 */
	public Length getX2() {
		// For a turned region the corner opposite P1 need not have the largest x.
		return getCorners()[2].getX();
	}

	/** @return y of the corner opposite P1 */
	public Length getY2() {
		return getCorners()[2].getY();
	}

	public double getX1(Units unit) {
		return getX1().getDouble(unit);
	}

	public double getY1(Units unit) {
		return getY1().getDouble(unit);
	}

	/** @return width and height along the region's own axes */
	public Dimension getDimension() {
		return new Dimension(width, height, Units.IN);
	}

	/** @return whether the point lies in the region (borders included) */
	public boolean isInside(Point point) {
		// Turns the point back into the region's own axes. The min and max allow a negative width
		// or height, and eps (inches) allows for rounding in the turn.
		double dx = point.getX(Units.IN) - x1, dy = point.getY(Units.IN) - y1;
		double c = cos(angle), s = sin(angle);
		double localX = dx * c + dy * s;
		double localY = -dx * s + dy * c;
		double eps = 1e-9;
		return localX >= Math.min(0, width) - eps && localX <= Math.max(0, width) + eps
				&& localY >= Math.min(0, height) - eps && localY <= Math.max(0, height) + eps;
	}

	/** @return the region shifted by the point's coordinates */
	public Region move(Point offset) {
		// Angle and size stay the same.
		return new Region(x1 + offset.getX(Units.IN), y1 + offset.getY(Units.IN), angle, width, height);
	}

	/** @return the region shifted by the width (x) and height (y) */
	public Region move(Dimension offset) {
		return new Region(x1 + offset.getWidth(Units.IN), y1 + offset.getHeight(Units.IN), angle, width, height);
	}

	/** @return the region turned clockwise by the degrees around the pivot */
	public Region rotate(Point pivot, double degrees) {
		double px = pivot.getX(Units.IN), py = pivot.getY(Units.IN);
		double c = cos(degrees), s = sin(degrees);
		double dx = x1 - px, dy = y1 - py;
		// Only P1 turns around the pivot; the angle grows by the degrees, so the sides follow. P1
		// (1, 0) turned 90 degrees around (0, 0) becomes (0, 1).
		return new Region(px + dx * c - dy * s, py + dx * s + dy * c, angle + degrees, width, height);
	}

	/**
	 * @param area origin and size in this region's own axes, from P1
	 * @return the region the area takes within this region
	 */
	public Region apply(Area area) {
		// The area's offset is turned by this region's angle and added to P1, and the result keeps
		// that angle. At angle 90 an area at (1, 0) starts at P1 + (0, 1).
		double c = cos(angle), s = sin(angle);
		double ax = area.getX().inches(), ay = area.getY().inches();
		return new Region(x1 + ax * c - ay * s, y1 + ax * s + ay * c, angle, area.getWidth().inches(),
				area.getHeight().inches());
	}

	@Override
	public String toString() {
		return "Region[P1=" + getP1() + ", angle=" + angle + ", " + getDimension() + "]";
	}
}
