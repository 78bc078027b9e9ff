package ch.ixleno.jviewengine.enums;

/**
 * View change notifications; those marked "all views" apply to every view, not just one.
 */
public enum ViewChangeEvent {
    /**
     * The current document in this view has changed
     */
    CURRENTVIEWCHANGED,

    /**
     * The page number in this view changed
     */
    PAGENUMBERCHANGED,

    /**
     * The zoom factor in this view changed
     */
    ZOOMFACTORCHANGED,

    /**
     * The layout in this view changed
     */
    LAYOUTCHANGED,

    /**
     * The rotation was changed for the current page
     */
    ROTATIONCHANGED, // all views

    /**
     * The toolmode was changed
     */
    TOOLMODECHANGED, // all views

    /**
     * The scaleToGray flag was changed
     */
    SCALETOGRAYCHANGED, // all views

    /**
     * The rasteredText flag was changed
     */
    RASTEREDTEXTCHANGED; // all views

    /**
     * Get enumeration entry from integer
     * 
     * @param value
     * @return
     */
    static public ViewChangeEvent fromInt(int value) {
        // Ordinal lookup: 0 is CURRENTVIEWCHANGED and 7 is RASTEREDTEXTCHANGED; any other value
        // throws.
        return ViewChangeEvent.values()[value];
    }
}
