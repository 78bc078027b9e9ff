/*
 * Reads x, y, width and height of a native rectangle by int handle, one native call each, so a
 * full read takes four calls; closeHandle releases the handle.
 */
package ch.ixleno.jviewengine;

class NativeRectangle implements INativeRectangle {
    public static native void initClass();

    @Override
    public native void closeHandle(int iveHandle) throws ViewEngineException;

    
    @Override
    public native int getHeight(int iveHandle) throws ViewEngineException;

    @Override
    public native int getWidth(int iveHandle) throws ViewEngineException;

    @Override
    public native int getX(int iveHandle) throws ViewEngineException;

    @Override
    public native int getY(int iveHandle) throws ViewEngineException;
}
