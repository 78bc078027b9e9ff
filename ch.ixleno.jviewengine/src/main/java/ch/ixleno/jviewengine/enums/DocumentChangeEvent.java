package ch.ixleno.jviewengine.enums;

/**
 * Document-level change notifications, decoded from integers by their ordinal position.
 */
public enum DocumentChangeEvent {
    /**
     * A new set of pages replaced the current document
     */
    CURRENTDOCUMENTCHANGED,

    /**
     * The number of pages in this document changed
     */
    NUMBEROFPAGESCHANGED,

    /**
     * The value of displayAnnotation changed
     */
    DISPLAYANNOTATIONCHANGED,

    /**
     * The load state of the document changed
     */
    LOADDOCUMENTCHANGED;

    /**
     * Get enumeration entry from integer
     * 
     * @param value
     * @return
     */
    static public DocumentChangeEvent fromInt(int value) {
        // Relies on ordinal order, so reordering constants changes the mapping; out-of-range
        // values throw ArrayIndexOutOfBoundsException.
        return DocumentChangeEvent.values()[value];
    }
}
