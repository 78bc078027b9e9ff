package ch.ixleno.jviewengine.enums;

public enum ScrollMode {
	SCROLLTHUMBTRACK,
	SCROLLTHUMBPOSITION,
	SCROLLLINEUP,
	SCROLLLINEDOWN,
	SCROLLPAGEUP,
	SCROLLPAGEDOWN;
	
    /**
     * Get enumeration entry from integer
     * 
     * @param value
     * @return
     */
    static public ScrollMode fromInt(int value) {
        // Ordinal lookup, so the declaration order fixes each scroll mode's integer code.
        return ScrollMode.values()[value];
    }
}
