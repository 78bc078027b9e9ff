/*
 * Reads x and y of a native point by int handle, one native call each; closeHandle releases the
 * handle.
 */
package ch.ixleno.jviewengine;

class NativePoint implements INativePoint {
    public static native void initClass();

    @Override
    public native void closeHandle(int iveHandle) throws ViewEngineException;

    
    @Override
    public native int getX(int iveHandle) throws ViewEngineException;

    @Override
    public native int getY(int iveHandle) throws ViewEngineException;
}
