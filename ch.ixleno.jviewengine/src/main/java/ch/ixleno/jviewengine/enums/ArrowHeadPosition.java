package ch.ixleno.jviewengine.enums;

/**
 * Which line endpoints carry arrow heads: none, the first, the second, or both.
 */
public enum ArrowHeadPosition {
    /**
     * No arrow heads displayed
     */
    NONE,
    
    /**
     * Arrow head is attached to first point
     */
    PT1,
    
    /**
     * Arrow head is attached to second point
     */
    PT2,

    /**
     * Arrow heads attached to both points
     */
    BOTH
}
