/*
 * Exposes the per-annotation operations of a native engine to Java through JNI. Every method here
 * is declared native, so its body comes from a loaded native library and Java adds no logic of its
 * own. Each call names its target with two int handles: the document first, then the annotation.
 * Any failure reaches Java as the checked ViewEngineException. Setters take plain numbers, strings
 * or byte arrays. Several getters return a single int whose meaning is fixed on the native side,
 * not decoded here.
 */
package ch.ixleno.jviewengine;

/**
 * Has no fields, so all identity travels in the handle arguments of each call.
 */
class NativeAnnotation implements INativeAnnotation {
    @Override
    public native void delete(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    /**
     * Places the annotation by origin and size. changeArea below instead takes four separate
     * points, so its input is not limited to an axis-aligned rectangle.
     */
    @Override
    public native void setRectangle(int documentHandle, int annotationHandle, int x, int y, int width, int height)
            throws ViewEngineException;

    /**
     * Returns one int, not four coordinates. Nothing in this class unpacks it, so callers must
     * read it by the native contract, as with getPosition below.
     */
    @Override
    public native int getRectangle(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    /**
     * Takes four points, (x1,y1) through (x4,y4), instead of an origin plus a size.
     */
    @Override
    public native void changeArea(int documentHandle, int annotationHandle, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4)
            throws ViewEngineException;

    /**
     * Read-only from Java's side: changeable and deletable have no setter in this class, unlike
     * persistable, selectable and transparency.
     */
    @Override
    public native boolean getChangeable(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    @Override
    public native boolean getDeletable(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    @Override
    public native int getLineStyle(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    @Override
    public native int getLineWidth(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    @Override
    public native int getPageNumber(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    @Override
    public native boolean getPersistable(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    @Override
    public native int getPropertyList(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    @Override
    public native double getRotation(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    @Override
    public native boolean getSelectable(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    /**
     * getTextLength below is a separate native call, so its value is not computed from the String
     * returned here.
     */
    @Override
    public native String getText(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    @Override
    public native int getTextLength(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    @Override
    public native boolean getTransparency(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    @Override
    public native int getType(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    /**
     * Loads the image from a file path. setImageBuffer supplies image bytes from memory instead,
     * and only getImageBuffer reads image content back; no path getter exists.
     */
    @Override
    public native void setImage(int documentHandle, int annotationHandle, String sourceImagePath)
            throws ViewEngineException;
    
    /**
     * The second argument is named pointHandle, unlike the annotationHandle taken by getLinePoint1
     * and getLinePoint2.
     */
    @Override
    public native void setLinePoint1(int documentHandle, int pointHandle, int x, int y)
            throws ViewEngineException;

    @Override
    public native void setLinePoint2(int documentHandle, int pointHandle, int x, int y)
            throws ViewEngineException;
    
    /**
     * Returns one int for a point that has both x and y. NativePoint reads x and y from an int
     * handle, but this class does not connect the two.
     */
    @Override
    public native int getLinePoint1(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    @Override
    public native int getLinePoint2(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    @Override
    public native void setLineStyle(int documentHandle, int annotationHandle, int style)
            throws ViewEngineException;

    @Override
    public native void setLineWidth(int documentHandle, int annotationHandle, int width)
            throws ViewEngineException;
    
    /**
     * Uses the shorter names docHandle and annotHandle but takes the same document-then-annotation
     * pair as its neighbours.
     */
    @Override
    public native void setPageNumber(int docHandle, int annotHandle, int newPage)
            throws ViewEngineException;


    @Override
    public native void setPersistable(int documentHandle, int annotationHandle, boolean persistable)
            throws ViewEngineException;

    @Override
    public native void setPosition(int documentHandle, int annotationHandle, int x, int y)
            throws ViewEngineException;

    /**
     * Returns a handle, not packed coordinates.
     */
    @Override
    public native int getPosition(int documentHandle, int annotationHandle)
            throws ViewEngineException;
    
    /**
     * Rotation is a double, while line style, line width and page number are ints.
     */
    @Override
    public native void setRotation(int documentHandle, int annotationHandle, double rotation)
            throws ViewEngineException;

    @Override
    public native void setSelectable(int documentHandle, int annotationHandle, boolean selectable)
            throws ViewEngineException;
    
    @Override
    public native void setText(int documentHandle, int annotationHandle, String newText)
            throws ViewEngineException;

    @Override
    public native void setTransparency(int documentHandle, int annotationHandle, boolean transparency)
            throws ViewEngineException;
    
    
    
    
    /**
     * Colour is written as three separate int components but read back by getForegroundColor as a
     * single int. The background pair below follows the same split.
     */
    @Override
    public native void setForegroundColor(int documentHandle, int annotationHandle, int red,
            int green, int blue) throws ViewEngineException;

    @Override
    public native int getForegroundColor(int documentHandle, int annotationHandle)
            throws ViewEngineException;
    
    
    
    @Override
    public native void setBackgroundColor(int documentHandle, int annotationHandle, int red,
            int green, int blue) throws ViewEngineException;

    @Override
    public native int getBackgroundColor(int documentHandle, int annotationHandle)
            throws ViewEngineException;
    
    
    
    /**
     * Head position and head style are ints passed straight through; Java performs no range check
     * before the native call.
     */
    @Override
    public native void setArrowHeadPosition(int documentHandle, int annotationHandle, int headPosition)
            throws ViewEngineException;

    @Override
    public native int getArrowHeadPosition(int documentHandle, int annotationHandle)
            throws ViewEngineException;
    
    
    
    @Override
    public native void setArrowHeadStyle(int documentHandle, int annotationHandle, int headStyle)
            throws ViewEngineException;

    @Override
    public native int getArrowHeadStyle(int documentHandle, int annotationHandle)
            throws ViewEngineException;
    
    
    
    /**
     * Java performs no null or length check on imageBuffer before handing it to native code.
     */
    @Override
    public native void setImageBuffer(int docHandle, int annotationHandle, byte[] imageBuffer)
            throws ViewEngineException;

    @Override
    public native byte[] getImageBuffer(int docHandle, int annotationHandle)
            throws ViewEngineException;
    
    
    
    /**
     * Sets every font attribute in one call, while getFontInformation returns a single int.
     * NativeFontInformation reads font fields from an int handle, though nothing here ties the two
     * together.
     */
    @Override
    public native void setFontInformation(int docHandle, int annotationHandle, String fontName, int pitch, int height, int weight, boolean italic, boolean underscore, boolean strikeThrough)
            throws ViewEngineException;

    @Override
    public native int getFontInformation(int docHandle, int annotationHandle)
            throws ViewEngineException;

}
