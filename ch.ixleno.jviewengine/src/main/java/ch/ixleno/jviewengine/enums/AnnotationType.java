/*
 * Lists the annotation kinds and turns an integer code back into one of them through fromInt.
 */
package ch.ixleno.jviewengine.enums;

public enum AnnotationType {
    AREA, COVERINGAREA, POSTIT, STAMP, LINE, IMAGE, TEXT, IMAGESTAMP, ARROW;

    /**
     * Get enumeration entry from integer
     * 
     * @param value
     * @return
     */
    static public AnnotationType fromInt(int value) {
        // Each case number equals the constant's position in the declaration, so
        // fromInt(t.ordinal()) returns t; for example fromInt(4) gives LINE.
        switch (value) {
            case 0:
                return AREA;
            case 1:
                return COVERINGAREA;
            case 2:
                return POSTIT;
            case 3:
                return STAMP;
            case 4:
                return LINE;
            case 5:
                return IMAGE;
            case 6:
                return TEXT;
            case 7:
                return IMAGESTAMP;
            case 8:
                return ARROW;
            // Any value outside 0 to 8, negatives included, is rejected with an unchecked
            // exception instead of returning null.
            default:
                throw new RuntimeException("The value " + value + " does not represent an annotation type");
        }
    }
}
