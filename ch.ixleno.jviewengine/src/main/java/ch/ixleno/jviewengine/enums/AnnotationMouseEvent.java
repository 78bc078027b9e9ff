package ch.ixleno.jviewengine.enums;

/**
 * Mouse events raised for an annotation; ENTER and LEAVE are the only two.
 */
public enum AnnotationMouseEvent {
    /**
     * Mouse enters annotation
     */
    ENTER,
    
    /**
     * Mouse leaves annotation
     */
    LEAVE
}
