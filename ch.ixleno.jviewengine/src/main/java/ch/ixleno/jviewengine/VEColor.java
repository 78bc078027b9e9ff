package ch.ixleno.jviewengine;

/**
 * VEColor is an abstract class representing a color. The ViewEngine will create
 * instances of subclasses of VEColor using the method getColor.
 * 
 * @see IColorProvider
 * @see DisplayOperationItem
 * @see DisplayOperationList
 */
public abstract class VEColor {

	/**
	 * Returns the red component of the color, in the range 0-255.
	 * 
	 * @return The red color component, ranging from 0-255.
	 */
	public abstract int getRed();

	/**
	 * Returns the blue component of the color, in the range 0-255.
	 * 
	 * @return The blue color component, ranging from 0-255.
	 */
	public abstract int getBlue();

	/**
	 * Returns the green component of the color, in the range 0-255.
	 * 
	 * @return The green color component, ranging from 0-255.
	 */
	public abstract int getGreen();
}
