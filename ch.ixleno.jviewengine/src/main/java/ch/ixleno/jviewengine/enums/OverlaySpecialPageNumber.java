package ch.ixleno.jviewengine.enums;

/**
 * Negative page numbers reserved as page selectors, so they never collide with real page numbers.
 */
public enum OverlaySpecialPageNumber {
    /**
     * The overlay is added to all pages
     */
    ALLPAGES(-1),

    /**
     * The overlay is added to all the odd pages
     */
    ALLODDPAGES(-2),

    /**
     * The overlay is added to all the even pages
     */
    ALLEVENPAGES(-3);


    private int value;

    OverlaySpecialPageNumber(int value) {
        this.value = value;
    }

    /**
     * Return numeric value of enum
     * 
     * @return Value for enum entity
     */
    public int getValue() {
        return value;
    }
}
