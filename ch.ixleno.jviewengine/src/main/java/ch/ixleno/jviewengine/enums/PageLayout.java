package ch.ixleno.jviewengine.enums;

/**
 * Page display layouts; fromInt decodes by ordinal, so declaration order must stay fixed.
 */
public enum PageLayout {
    /**
     * Display a single page
     */
    SINGLE_PAGE,

    /**
     * Display all pages in continuous layout
     */
    CONTINUOUS,

    /**
     * Display two pages side by side ("facing" refers to two facing pages in a
     * book)
     */
    FACING,

    /**
     * Display two pages side by side in continuous layout ("facing" refers to
     * two facing pages in a book)
     */
    CONTINUOUS_FACING;

    /**
     * Get enumeration entry from integer
     * 
     * @param value
     * @return
     */
    static public PageLayout fromInt(int value) {
        // Ordinal lookup: 0 is SINGLE_PAGE and 3 is CONTINUOUS_FACING; other values throw.
        return PageLayout.values()[value];
    }
}
