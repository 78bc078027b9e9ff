/*
 * Reads the attributes of a native font description named by an int handle: name, size, pitch,
 * weight, and the underscore, italic and strike-out flags. Each attribute takes one native call,
 * closeHandle releases the handle, and the static initClass needs no instance.
 */
package ch.ixleno.jviewengine;

class NativeFontInformation implements INativeFontInformation {
    public static native void initClass();

    @Override
    public native void closeHandle(int iveHandle) throws ViewEngineException;

    
    @Override
    public native String getFontName(int iveHandle) throws ViewEngineException;

    @Override
    public native int getFontSize(int iveHandle) throws ViewEngineException;

    @Override
    public native int getFontPitch(int iveHandle) throws ViewEngineException;

    @Override
    public native int getFontWeight(int iveHandle) throws ViewEngineException;

    @Override
    public native boolean isUnderscore(int iveHandle) throws ViewEngineException;

    @Override
    public native boolean isItalic(int iveHandle) throws ViewEngineException;

    @Override
    public native boolean isStrikeOut(int iveHandle) throws ViewEngineException;
}
