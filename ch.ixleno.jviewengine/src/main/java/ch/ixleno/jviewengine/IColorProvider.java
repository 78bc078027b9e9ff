package ch.ixleno.jviewengine;

/**
 * Supplied per platform by IInvocationHandlerFactory.getColorProvider.
 */
interface IColorProvider {
	
	// Returns the color for the given red, green and blue components
	VEColor getColor(int red, int green, int blue);

}
