/*
 * Reads red, green and blue from a native colour object named by an int handle, one native call
 * per component, and releases that handle through closeHandle.
 */
package ch.ixleno.jviewengine;

class NativeColor implements INativeColor {
    @Override
    public native void closeHandle(int iveHandle) throws ViewEngineException;

    
    @Override
    public native int getRed(int iveHandle) throws ViewEngineException;

    @Override
    public native int getGreen(int iveHandle) throws ViewEngineException;

    @Override
    public native int getBlue(int iveHandle) throws ViewEngineException;
    
    public static native void initClass();
}
