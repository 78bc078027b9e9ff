package ch.ixleno.jviewengine.enums;

public enum ScrollDirection { SCROLLHORIZONTAL, SCROLLVERTICAL;
    /**
     * Get enumeration entry from integer
     * 
     * @param value
     * @return
     */
    static public ScrollDirection fromInt(int value) {
        // Ordinal lookup: 0 is horizontal, 1 is vertical.
        return ScrollDirection.values()[value];
    }
	
}
