package ch.ixleno.jviewengine.enums;

/**
 * Log levels from least to most severe, decoded by ordinal.
 */
public enum LogSeverity {
    VERBOSE,
    INFO,
    WARNING,
    ERROR,
    FATAL;
    
    /**
     * Get enumeration entry from integer
     * 
     * @param value
     * @return
     */
    static public LogSeverity fromInt( int value ) {
        // Ordinal lookup, so 0 is VERBOSE and 4 is FATAL.
        return LogSeverity.values()[ value ];
    }
}
