/*
 * Declares the native operations on one annotation, each addressed by a document handle plus an
 * annotation handle; Document passes its own handle as the first of these when it creates
 * annotations. Most properties come as set/get pairs. The getters for rectangle, position, line
 * points, colors and font information return a single int, while their setters take several
 * separate values, so those values cannot be read back one by one through these signatures alone.
 */
package ch.ixleno.jviewengine;

interface INativeAnnotation {

    void delete(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    /**
     * The edges are absolute coordinates, not a size: Document's createAreaAnnotation turns a
     * VERectangle at x 10, y 20, width 30, height 40 into left 10, top 20, right 40, bottom 60,
     * and these parameters use the same left, top, right, bottom order.
     */
    void setRectangle(int documentHandle, int annotationHandle, int left,
            int top, int right, int bottom) throws ViewEngineException;

    int getRectangle(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    /**
     * Changes page, edges and fill color in one call, with the same page, edge and color arguments
     * that createAreaAnnotation sends.
     */
    void changeArea(int documentHandle, int annotationHandle, int pageNumber, int left,
            int top, int right, int bottom, int red, int green,
            int blue) throws ViewEngineException;

    int getType(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    void setPageNumber(int documentHandle, int annotationHandle, int pageNumber)
            throws ViewEngineException;

    int getPageNumber(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    void setSelectable(int documentHandle, int annotationHandle, boolean isSelectable)
            throws ViewEngineException;

    boolean getSelectable(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    void setPersistable(int documentHandle, int annotationHandle,
            boolean isPersistent) throws ViewEngineException;

    boolean getPersistable(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    void setPosition(int documentHandle, int annotationHandle, int x, int y)
            throws ViewEngineException;

    int getPosition(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    void setText(int documentHandle, int annotationHandle, String textIn)
            throws ViewEngineException;

    int getTextLength(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    String getText(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    void setTransparency(int documentHandle, int annotationHandle,
            boolean isTransparent) throws ViewEngineException;

    boolean getTransparency(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    /**
     * Rotation is a double here, as in Document's image and text creation calls.
     */
    void setRotation(int documentHandle, int annotationHandle,
            double rotation) throws ViewEngineException;

    double getRotation(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    /**
     * Takes an image file path as a string, while setImageBuffer takes the raw image bytes,
     * matching the path and buffer overloads of Document's createImageAnnotation.
     */
    void setImage(int documentHandle, int annotationHandle, String imageIn)
            throws ViewEngineException;

    /**
     * Document encodes line style for creation as LineStyle.ordinal(), so reordering that enum
     * shifts the ints it sends for line style.
     */
    void setLineStyle(int documentHandle, int annotationHandle,
            int lineStyle) throws ViewEngineException;

    int getLineStyle(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    void setLineWidth(int documentHandle, int annotationHandle,
            int lineWidth) throws ViewEngineException;

    int getLineWidth(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    void setLinePoint1(int documentHandle, int annotationHandle,
            int x, int y) throws ViewEngineException;

    void setLinePoint2(int documentHandle, int annotationHandle,
            int x, int y) throws ViewEngineException;

    int getLinePoint1(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    int getLinePoint2(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    int getPropertyList(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    boolean getChangeable(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    boolean getDeletable(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    void setForegroundColor(int documentHandle, int annotationHandle,
            int red, int green, int blue)
                    throws ViewEngineException;

    int getForegroundColor(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    void setBackgroundColor(int documentHandle, int annotationHandle,
            int red, int green, int blue) throws ViewEngineException;

    int getBackgroundColor(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    /**
     * Document sends arrow head position and style as ArrowHeadPosition.ordinal() and
     * ArrowHeadStyle.ordinal() when it creates arrows.
     */
    void setArrowHeadPosition(int documentHandle, int annotationHandle,
            int arrowHeadPosition) throws ViewEngineException;

    int getArrowHeadPosition(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    void setArrowHeadStyle(int documentHandle, int annotationHandle,
            int arrowHeadStyle) throws ViewEngineException;

    int getArrowHeadStyle(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    void setImageBuffer(int documentHandle, int annotationHandle, byte[] imageArr)
            throws ViewEngineException;

    byte[] getImageBuffer(int documentHandle, int annotationHandle)
            throws ViewEngineException;

    /**
     * Font arguments follow the order in which Document's createTextAnnotation passes them from
     * VEFontInformation: name, size, pitch, weight, then the underscore, italic and strike-out
     * flags.
     */
    void setFontInformation(int documentHandle, int annotationHandle,
            String fontName, int fontSize, int fontPitch, int fontWeight, boolean underscore, boolean italic, boolean strikeOut)
                    throws ViewEngineException;

    int getFontInformation(int documentHandle, int annotationHandle)
            throws ViewEngineException;
}
