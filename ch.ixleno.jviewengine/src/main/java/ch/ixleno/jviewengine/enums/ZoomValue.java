package ch.ixleno.jviewengine.enums;

/**
 * Special zoom values encoded as negative numbers, so they stay distinct from positive zoom
 * factors.
 */
public enum ZoomValue {
	
	/**
	 * The document is zoomed to fit the view window size
	 */
	ZOOM_WINDOWSIZE(-1),
	
	/**
	 * The document is zoomed to be displayed at original size (100% resolution for current screen)
	 */
	ZOOM_ORIGINALSIZE(-2),
	
	/**
	 * The document is zoomed to fit the page width
	 */
	ZOOM_PAGEWIDTH(-3),
	
	/**
	 * The document is zoomed to fit the content width (only supported by WPF)
	 */
	ZOOM_CONTENTWIDTH(-4),
	
	/**
	 * Reset the scaling factor to default (only supported by WPF), calling this method will reset the property to whatever value was specified
	 */
    ZOOM_RESET(-5);
	
	
	private int value;

	private ZoomValue( int value ) {
		this.value = value;
	}
	
	
	public int getValue() {
		return this.value;
	}
	
	/**
	 * Reverse of getValue: only -1 to -5 are accepted, and any other value, including positive
	 * factors, throws.
	 */
	static public ZoomValue fromInt( int value ) {
		switch( value ) {
			case -1:
				return ZOOM_WINDOWSIZE;
			case -2:
				return ZOOM_ORIGINALSIZE;
			case -3:
				return ZOOM_PAGEWIDTH;
			case -4:
				return ZOOM_CONTENTWIDTH;
			case -5:
                return ZOOM_RESET;
			default:
				// The message includes the rejected number, for example "7 is not a valid enum
				// value for ZoomValue."
				throw new RuntimeException(new Integer(value).toString()+" is not a valid enum value for ZoomValue." );
		}
	}
}
