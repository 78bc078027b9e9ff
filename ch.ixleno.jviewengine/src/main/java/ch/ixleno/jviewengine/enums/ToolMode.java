/*
 * Tool modes whose integer code is their position in the declaration, decoded by fromInt.
 */
package ch.ixleno.jviewengine.enums;

public enum ToolMode {
    TOOLMODE_ARROW,
    TOOLMODE_HAND,
    TOOLMODE_ZOOMIN,
    TOOLMODE_ZOOMOUT,
    TOOLMODE_POSTIT,
    TOOLMODE_AREA,
    TOOLMODE_COVERING_AREA,
    TOOLMODE_STAMP,
    TOOLMODE_IMAGESTAMP,
    TOOLMODE_SELECTRECTANGLE,
    TOOLMODE_LINE,
    TOOLMODE_IMAGE,
    TOOLMODE_TEXT,
    TOOLMODE_WAIT,
	TOOLMODE_ARROWANNOTATION,
	TOOLMODE_HORIZONTALRULER,
	TOOLMODE_ITEMSELECTION;
	
    /**
     * Get enumeration entry from integer
     * 
     * @param value
     * @return
     */
    static public ToolMode fromInt(int value) {
        // Indexes values(), so fromInt(14) is TOOLMODE_ARROWANNOTATION; inserting a constant
        // shifts every later code, and codes outside 0 to 16 throw ArrayIndexOutOfBoundsException.
        return ToolMode.values()[value];
    }	
}
