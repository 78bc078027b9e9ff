package ch.ixleno.jviewengine.enums;

/**
 * Whether a preview refreshes the current page or adds a new one.
 */
public enum PreviewUpdateMode {
	UPDATEPAGE,
	NEWPAGE;

    /**
     * Get enumeration entry from integer
     * 
     * @param value
     * @return
     */
    static public PreviewUpdateMode fromInt(int value) {
        // Ordinal lookup: 0 is UPDATEPAGE, 1 is NEWPAGE.
        return PreviewUpdateMode.values()[value];
    }

}
