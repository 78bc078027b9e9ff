package ch.ixleno.jviewengine.enums;

/**
 * The following values specify rotation angle of 0, 90, 180 or 270 degrees, clockwise rotation 
 */
public enum RotationValue {
	ROT_0,
	ROT_90,
	ROT_180,
	ROT_270;
	
    /**
     * Get enumeration entry from integer
     * 
     * @param value
     * @return
     */
    static public RotationValue fromInt(int value) {
        // Ordinal lookup maps 0 to 3 onto quarter turns; for example, 2 means 180 degrees.
        return RotationValue.values()[value];
    }
}
