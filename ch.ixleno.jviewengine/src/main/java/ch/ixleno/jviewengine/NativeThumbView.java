/*
 * Links a ThumbView to a native thumbnail engine. Creation and painting are abstract, left to a
 * subclass that handles the PanelWrapper and GraphicsContextWrapper. Zoom, sizing, mouse, wheel
 * and scroll input go straight to native methods by int handle. Page navigation does not touch
 * native code: goToPage asks the ThumbView for its associated view and calls gotoPage there. The
 * package-private methods at the end forward scroll info, view updates, closing and popup requests
 * back to the ThumbView.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.PageMode;

public abstract class NativeThumbView implements INativeThumbView {
    @Override
    abstract public int createThumbView(PanelWrapper panel, int displayMode)
            throws ViewEngineException;

    @Override
    public native void destroyThumbView(int iveHandle) throws ViewEngineException;

    @Override
    public native void setDrawingAreaSize(int iveHandle, int width, int height)
            throws ViewEngineException;

    @Override
    abstract public void paintThumbView(PanelWrapper panel, int iveHandle,
            GraphicsContextWrapper gc) throws ViewEngineException;

    @Override
    public native void increaseThumbZoom(int iveHandle)
            throws ViewEngineException;

    @Override
    public native void decreaseThumbZoom(int iveHandle)
            throws ViewEngineException;

    @Override
    public native void mouseKeyPressed(int iveHandle, int actionType,
            int modifiers, int positionX, int positionY)
            throws ViewEngineException;

    @Override
    public native void mouseWheel(int handle, int ticks)
            throws ViewEngineException;

    /**
     * Takes the thumb position before the scroll position, the reverse of setScrollInfoVertical
     * below.
     */
    @Override
    public native void scrollMovementVertical(int iveHandle,
            int tumbPosition, int scrollPosition) throws ViewEngineException;

    /**
     * Delegates to the ThumbView's associated view instead of native code. If getAssociatedView
     * returns null, this throws NullPointerException.
     */
    @Override
    public void goToPage(int pageNumber, PageMode pageMode) throws ViewEngineException {
        this.thumbView.getAssociatedView().gotoPage(pageNumber);
    }

    /**
     * Set once by the constructor; every forwarding method below and goToPage dereference it.
     */
    private ThumbView thumbView;

    public NativeThumbView(ThumbView thumbView) {
        this.thumbView = thumbView;
    }

    public static native void initClass();

    /**
     * Argument order is scrollPos then thumbPos, passed to ThumbView in that same order.
     */
    void setScrollInfoVertical(int scrollPos, int thumbPos)
    {
        this.thumbView.setScrollInfoVertical(scrollPos, thumbPos);
    }

    void setScrollPositionVertical(int position)
    {
        this.thumbView.setScrollPositionVertical(position);
    }

    void updateView()
    {
        this.thumbView.updateView();
    }

    void closeView() throws ViewEngineException
    {
        this.thumbView.closeView();
    }

    /**
     * Passes the boolean through unchanged; ThumbView decides which menu it means.
     */
    void openThumbViewPopupMenu(boolean overview) {
        this.thumbView.openThumbViewPopupMenu(overview);
    }

}
