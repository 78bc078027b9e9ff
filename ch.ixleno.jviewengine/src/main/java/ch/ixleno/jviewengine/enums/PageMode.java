package ch.ixleno.jviewengine.enums;

/**
 * Navigation modes; only PAGE_ABSOLUTE uses the page number argument.
 */
public enum PageMode {
	/**
	 * Goes to pageNumber
	 */
	PAGE_ABSOLUTE,
	
	/**
	 * Goes to first page ( pageNumber is ignored )
	 */
	PAGE_FIRST,
	
	/**
	 * Goes to last page ( pageNumber is ignored )
	 */
	PAGE_LAST,
	
	/**
	 * Goes to previous page ( pageNumber is ignored )
	 */
	PAGE_PREVIOUS,
	
	/**
	 * Goes to next page ( pageNumber is ignored )
	 */
	PAGE_NEXT;
	
    /**
     * Get enumeration entry from integer
     * 
     * @param value
     * @return
     */
    static public PageMode fromInt(int value) {
        // Ordinal lookup, so 0 is PAGE_ABSOLUTE and 4 is PAGE_NEXT.
        return PageMode.values()[value];
    }
}
