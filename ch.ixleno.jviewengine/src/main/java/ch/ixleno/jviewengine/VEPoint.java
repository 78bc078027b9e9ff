package ch.ixleno.jviewengine;

/**
 * A point in display or page coordinates. Instances are plain copies: a VEPoint read from the
 * ViewEngine (see VEPointInternal) does not follow later changes on the native side.
 */
public class VEPoint {
	/**
	 * Both fields are final, so a changed position always needs a new VEPoint.
	 */
	private final int x;
	private final int y;

	/**
	 * Creates a point.
	 * 
	 * @param x
	 *            The x coordinate
	 * @param y
	 *            The y coordinate
	 */
	public VEPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Returns the x coordinate of the point.
	 * 
	 * @return The x coordinate
	 */
	public int getX() {
		return x;
	}

	/**
	 * Returns the y coordinate of the point.
	 * 
	 * @return The y coordinate
	 */
	public int getY() {
		return y;
	}
}
