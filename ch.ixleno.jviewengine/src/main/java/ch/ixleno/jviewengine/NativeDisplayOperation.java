/*
 * Reads the type, item handle and highlight colour of a native display operation by int handle.
 * The item handle comes back as a long, unlike the int handles elsewhere, and the colour comes
 * back one component per call.
 */
package ch.ixleno.jviewengine;

class NativeDisplayOperation implements INativeDisplayOperation {

    @Override
    public native void closeHandle(int iveHandle) throws ViewEngineException;

    
    @Override
    public native int getDisplayOperationType(int iveHandle) throws ViewEngineException;

    @Override
    public native long getItemHandle(int iveHandle) throws ViewEngineException;

    @Override
    public native int getHighlightColorRed(int iveHandle)
            throws ViewEngineException;

    @Override
    public native int getHighlightColorGreen(int iveHandle)
            throws ViewEngineException;

    @Override
    public native int getHighlightColorBlue(int iveHandle)
            throws ViewEngineException;
}
