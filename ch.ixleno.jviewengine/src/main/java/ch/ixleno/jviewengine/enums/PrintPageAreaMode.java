package ch.ixleno.jviewengine.enums;

/**
 * Specifies print mode for defining area to print (one of the four modes can
 * be used)
 */
public enum PrintPageAreaMode {
    /**
     * Order matters, because printPage passes ordinal() to native code.
     */
    ORIGINAL_SIZE, // use actual size of page
    FILL_PAGE, // use whole area of page
    PIXEL, // use specified dimension in pixels
    OVERSIZE_MULTIPAGE // stretch page and display over multipage
}
