package ch.ixleno.jviewengine.enums;

/**
 * Drawing style of an arrow head; NONE hides it even when a position is set.
 */
public enum ArrowHeadStyle {
    /**
     * Arrow head is not displayed
     */
    NONE,
    
    /**
     * Arrow head is displayed as the intersection of the two tips and the
     * arrow endpoint on the line (open arrow head)
     */
    OPEN,
    
    /**
     * Closed triangle is drawn between the two tips and the arrow endpoint on
     * the line
     */
    FILLED,
    
    /**
     * Empty arrow head is drawn (only consisting of lines)
     */
    EMPTY
}
