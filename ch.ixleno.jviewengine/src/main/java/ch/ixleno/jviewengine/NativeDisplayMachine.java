/*
 * Acts as a two-way bridge for the display engine. Native methods open an engine instance from
 * licence and option strings, then read and write its display settings by int handle. Three plain
 * Java methods turn log, document and view events into calls on the owning DisplayMachine, mapping
 * integer event codes to enums with fromInt before forwarding. setPathsAndLogFile and initClass
 * are static, so they can be called without an instance.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.DocumentChangeEvent;
import ch.ixleno.jviewengine.enums.ViewChangeEvent;

class NativeDisplayMachine implements INativeDisplayMachine {
    @Override
    public native void closeHandle(int iveHandle) throws ViewEngineException;

    
    @Override
    public native int openDisplayMachine(String licenseKey, String asposeLicense, String licenseHolder, String selectionColor, String options) throws ViewEngineException;
    
    @Override
    public native void setToolkitCompatibility(int iveHandle, boolean toolkitCompatibility) throws ViewEngineException;

    @Override
    public native boolean getToolkitCompatibility(int iveHandle) throws ViewEngineException;

    @Override
    public native void setOddPagesOnLeftSide(int iveHandle, boolean oddPagesOnLeftSide) throws ViewEngineException;

    @Override
    public native boolean getOddPagesOnLeftSide(int iveHandle) throws ViewEngineException;

    @Override
    public native void setSelectionRectangleTransparency(int iveHandle, double transparency) throws ViewEngineException;

    @Override
    public native double getSelectionRectangleTransparency(int iveHandle) throws ViewEngineException;

    /**
     * Colour goes in as three components and comes back from getSelectionRectangleColor as one
     * int.
     */
    @Override
    public native void setSelectionRectangleColor(int iveHandle, int red, int green, int blue) throws ViewEngineException;

    @Override
    public native int getSelectionRectangleColor(int iveHandle) throws ViewEngineException;

    @Override
    public native void setDrawOversizePages(int iveHandle, boolean drawOversizePages) throws ViewEngineException;

    @Override
    public native boolean getDrawOversizePages(int iveHandle) throws ViewEngineException;

    
    /**
     * Set once by the constructor. Every fire method dereferences it with no null check, so a null
     * machine throws NullPointerException there.
     */
    private DisplayMachine machine;

    public NativeDisplayMachine (DisplayMachine machine) {
        this.machine = machine;
    }

    public static native void initClass();
    public static native void setPathsAndLogFile(String configPath, String tempPath, String toolkitPath, String logDirectoryPath, String logFilename) throws ViewEngineException;

    public void fireLogMessage(String message, int messageType, int logLevel, String logFilePath) {
        this.machine.fireLogMessage(message, messageType, logLevel, logFilePath);
    }

    public void fireDocumentChange(int documentType) {
        // Converts the raw int first, so DisplayMachine receives a DocumentChangeEvent rather than
        // the code.
        this.machine.fireDocumentChanged(DocumentChangeEvent.fromInt(documentType));
    }

    public void fireViewChange(int viewChange) {
        // Mapped through ViewChangeEvent.fromInt in the same way as document changes.
        this.machine.fireViewChanged(ViewChangeEvent.fromInt(viewChange));
    }

}
