package ch.ixleno.jviewengine.enums;

/**
 * Unit used to interpret a user-supplied resolution value.
 */
public enum ResolutionUnit {

    /**
     * User specifies dpi
     */
    DPI,
    
    /**
     * User specifies dpcm
     */
    DPM
}
