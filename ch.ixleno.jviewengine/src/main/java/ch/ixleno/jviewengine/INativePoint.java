package ch.ixleno.jviewengine;

/**
 * Interface for accessing a Point Object.
 * This interface is only used by the native wrapper and SHOULD NOT be used directly.
 *
 */
interface INativePoint
{
    /**
     * Closes the handle.
     * @param hWnd the handle to the object which is used internaly to determine the pont.
     */
    void closeHandle(int hWnd) throws ViewEngineException;

    /**
     * retrieve the x position from the point.
     * This corresponds to the dll's getX method
     *
     * @param hWnd the handle to the point
     * @return the x position of the point.
     */
    int getX(int hWnd) throws ViewEngineException;

    /**
     * retrieve the y position from the point.
     * This corresponds to the dll's getY method
     *
     * @param hWnd the handle to the point
     * @return the y position of the point.
     */
    int getY(int hWnd) throws ViewEngineException;
}
