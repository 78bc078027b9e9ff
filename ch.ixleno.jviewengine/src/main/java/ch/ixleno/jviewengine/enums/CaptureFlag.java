/*
 * Capture options, each holding its own single-bit integer so that several can be OR-combined into
 * one mask.
 */
package ch.ixleno.jviewengine.enums;

public enum CaptureFlag {
    /**
     * DEFAULT sets no bit, so OR-ing it into a mask leaves the mask unchanged.
     */
    DEFAULT(0x0000),
    
    NOWORDSEPARATOR(0x0001),
    
    NODUPLICATECHAR(0x0002),
    
    PRESERVEITEMSORDER(0x0004),
    
    PARCHARCAPTUREALLINSIDE(0x0008),
    
    ALLINSIDENOBORDER(0x0010),
    
    INTERSECTRAISEERROR(0x0020),
    
    PRESERVELIGATURES(0x0040),
    
    NOROTATION(0x0080), // avoid auto-rotation/de-rotation of characters/line in capture
    
    INCLUDEINVISIBLE(0x0100);

    private final int captureValue;

    private CaptureFlag(int captureValue) {
        this.captureValue = captureValue;
    }

    
    /**
     * OR-ing two results combines them, e.g. PRESERVEITEMSORDER with NOROTATION gives 0x0084.
     */
    public int getCaptureValue() {
        return captureValue;
    }
}
