package ch.ixleno.jviewengine.enums;

/**
 * Stroke patterns available for drawing annotation lines.
 */
public enum LineStyle {
    /**
     * Normal line
     */
    SOLID,
    
    /**
     * Dash line
     */
    DASH,
    
    /**
     * Dotted line
     */
    DOT,
    
    /**
     * Dot-dashed line
     */
    DASHDOT
}
