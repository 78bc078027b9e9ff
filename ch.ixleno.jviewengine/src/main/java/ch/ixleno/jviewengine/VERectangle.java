package ch.ixleno.jviewengine;

/**
 * A rectangle given by its upper left corner and its size. Instances are plain copies: a
 * VERectangle read from the ViewEngine (see VERectangleInternal) does not follow later changes on
 * the native side. Callers that need the lower right corner add the size to x and y themselves.
 */
public class VERectangle {
	/**
	 * All fields are final, so a rectangle never changes after construction.
	 */
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	/**
	 * Creates a rectangle.
	 * 
	 * @param x
	 *            The x coordinate of the upper left corner
	 * @param y
	 *            The y coordinate of the upper left corner
	 * @param width
	 *            The width
	 * @param height
	 *            The height
	 */
	public VERectangle(int x, int y, int width, int height) {
		// Values are stored without checks. Zero or negative sizes are kept as given, and the
		// corner is not adjusted.
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Returns the x coordinate of the upper left corner.
	 * 
	 * @return The x coordinate
	 */
	public int getX() {
		return x;
	}

	/**
	 * Returns the y coordinate of the upper left corner.
	 * 
	 * @return The y coordinate
	 */
	public int getY() {
		return y;
	}

	/**
	 * Returns the width of the rectangle.
	 * 
	 * @return The width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Returns the height of the rectangle.
	 * 
	 * @return The height
	 */
	public int getHeight() {
		return height;
	}
}
