package ch.ixleno.jviewengine;

/**
 * Interface for accessing a Rectangle Object.
 * This interface is only used by the native wrapper and SHOULD NOT be used directly.
 */
interface INativeRectangle 
{
    /**
     * Closes the handle.
     * @param hWnd the handle to the object which is used internaly to determine the rectangle.
     */
    void closeHandle(int hWnd) throws ViewEngineException;

    /**
     * retreive the x position of the rectangle.
     * This corresponds to the dll's getX method.
     * @param hWnd handle to the rectangle object.
     * @return the x position of the rectangle(of the top left corner).
     */
    int getX(int hWnd) throws ViewEngineException;


    /**
     * retreive the y position of the rectangle.
     * This corresponds to the dll's getY method.
     * @param hWnd handle to the rectangle object.
     * @return the y position of the rectangle(of the top left corner).
     */
    int getY(int hWnd) throws ViewEngineException;

    /**
     * retreive the width of the rectangle.
     * This corresponds to the dll's getWidth method.
     * @param hWnd handle to the rectangle object.
     * @return the width of the rectangle.
     */
    int getWidth(int hWnd) throws ViewEngineException;

    /**
     * retreive the height of the rectangle.
     * This corresponds to the dll's getHeight method.
     * @param hWnd handle to the rectangle object.
     * @return the height of the rectangle.
     */
    int getHeight(int hWnd) throws ViewEngineException;
}
