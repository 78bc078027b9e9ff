package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.PageMode;

import java.util.ArrayList;

/**
 * The ThumbView class is the interface between an underlying
 * implementation-specific thumb view object and the ViewEngine.
 * <p>
 * 
 * When the user interacts with the concrete thumb view, the thumb view event
 * methods are called which in turn will either cause an immediate ViewEngine
 * function to be called or cause an event listener to fire. In the other
 * direction, when the ViewEngine wants to affect change in the concrete thumb
 * view, it will usually use methods provided by the IConcreteThumbView
 * interface.
 * <p>
 * 
 * The ThumbView class provides the method setView() which allows to set the
 * view, whose backing document should be shown in the thumb view.
 * <p>
 * 
 * The thumb view will show the user the thumbnails for the document of its
 * view. When the user clicks on a thumbnail, the thumb view will change the
 * page in the view it is associated with.
 * 
 * @see View
 */

public class ThumbView {
	/**
	 * Null until reset() runs with a view whose handle is non-zero, and null again after close();
	 * the zoom and page methods dereference it without a check.
	 */
	private ViewEngineThumbView viewEngineThumbView;
	private View associatedView;

	/**
	 * Kept free of duplicates by addThumbViewRightClickListener, so each listener is notified once
	 * per right click.
	 */
	private ArrayList<IThumbViewRightClickListener> thumbViewRightClickListeners = new ArrayList<IThumbViewRightClickListener>();
	private IConcreteThumbView concreteThumbView;

	public ThumbView(IConcreteThumbView concreteThumbView) {
		super();

		this.concreteThumbView = concreteThumbView;
	}

	/**
	 * Updates the thumb view to decrease the size of the displayed thumbnails.
	 * 
	 * @throws ViewEngineException
	 */
	public void decreaseThumbZoom() throws ViewEngineException {
		viewEngineThumbView.decreaseThumbZoom();
	}

	/**
	 * Updates the thumb view to increase the size of the displayed thumbnails.
	 * 
	 * @throws ViewEngineException
	 */
	public void increaseThumbZoom() throws ViewEngineException {
		viewEngineThumbView.increaseThumbZoom();
	}

	/**
	 * Closes the view.
	 * 
	 * @throws ViewEngineException
	 */
	public void close() throws ViewEngineException {
		// Guarded and then cleared so a second close(), from finalize() after an explicit close,
		// does nothing.
		if (viewEngineThumbView != null) {
			viewEngineThumbView.close();
			viewEngineThumbView = null;
		}
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		close();
	}

	/**
	 * Resets the view.
	 * 
	 * @throws ViewEngineException
	 */
	public void reset() throws ViewEngineException {
		// The old engine object is always closed first, so a reset never leaves two engine thumb
		// views alive for one ThumbView.
		if (viewEngineThumbView != null) {
			viewEngineThumbView.close();
			viewEngineThumbView = null;
		}

		// A handle of 0 means the view has no engine view (see View.getHandle), so no engine thumb
		// view is created and the field stays null.
		if (associatedView != null && associatedView.getHandle() != 0) {
			viewEngineThumbView = concreteThumbView.createViewEngineThumbView();
		}

		// With no view or no document only the display is repainted; refreshDisplay below still
		// runs in every case.
		if (associatedView == null || associatedView.getDocument() == null) {
			updateView();
		}

		concreteThumbView.refreshDisplay();
	}

	/**
	 * Update the view's display.
	 */
	public void update() {
		if (concreteThumbView != null) {
			concreteThumbView.repaintDisplay();
		}
	}

	/**
	 * Returns the View this ThumbView is attached to
	 * 
	 * @return The View this ThumbView is attached to
	 */
	public View getView() {
		return associatedView;
	}

	/**
	 * Assigns a view to this thumb view.
	 * 
	 * @param view
	 *            The view to assign to.
	 * @throws ViewEngineException
	 */
	public void setView(View view) throws ViewEngineException {
		// Same-instance check: assigning the current view again is a no-op and keeps the existing
		// engine thumb view.
		if (associatedView == view) {
			return;
		}

		associatedView = view;

		// Clearing here and then calling reset() also closes it again inside reset; that second
		// close is harmless because the field is already null.
		if (view == null || view.getDocument() == null) {
			emptyThumbView();
		}

		reset();
	}

	private void emptyThumbView() throws ViewEngineException {
		if (viewEngineThumbView != null) {
			viewEngineThumbView.close();
			viewEngineThumbView = null;
		}
	}

	/**
	 * Goes to the page indicated by the provided page number in the view this
	 * ThumbView is attached to.
	 * 
	 * @param pageNumber
	 *            The number of the page to go to
	 * @throws ViewEngineException
	 */
	public void goToPage(int pageNumber) throws ViewEngineException {
		// Throws NullPointerException when no engine thumb view exists, e.g. before setView or
		// after close.
		viewEngineThumbView.goToPage(pageNumber, PageMode.PAGE_ABSOLUTE);
	}

	void setScrollInfoVertical(int rangeV, int pageSizeV) {
		concreteThumbView.setScrollInfoVert(rangeV, pageSizeV);
	}

	/**
	 * Sets the current vertical position of the scroll bar.
	 * 
	 * 
	 * @param posV
	 *            The new position, in the current vertical range of the scroll
	 *            bar.
	 * 
	 */
	public void setScrollPositionVertical(int posV) {
		concreteThumbView.setScrollPosVert(posV);
	}

	/**
	 * Gets the current position of the vertical scroll bar.
	 * 
	 * @return The position of the slider.
	 */
	public int getScrollPositionVertical() {
		return concreteThumbView.getScrollPosVert();
	}

	void updateView() {
		if (concreteThumbView != null) {
			concreteThumbView.repaintDisplay();
		}
	}

	void closeView() throws ViewEngineException {
		close();
	}

	/**
	 * The showMenu argument is not read; the popup is only signalled to listeners at the current
	 * mouse position.
	 */
	void openThumbViewPopupMenu(boolean showMenu)
	{
		VEPoint pt = concreteThumbView.getCurrentMousePoint();
		fireThumbViewRightClick(pt.getX(), pt.getY());
	}

	/**
	 * Adds a new ThumbViewRightClickListener to this ThumbView.
	 * 
	 * @param listener
	 *            A class which implements the interface IThumbViewRightClickListener
	 */
	public void addThumbViewRightClickListener(
			IThumbViewRightClickListener listener) {
		if (!thumbViewRightClickListeners.contains(listener)) {
			thumbViewRightClickListeners.add(listener);
		}
	}

	/**
	 * Removes a previously attached ThumbViewRightClickListener from this
	 * ThumbView.
	 * 
	 * @param listener
	 *            The listener to be removed.
	 */
	public void removeThumbViewRightClickListener(
			IThumbViewRightClickListener listener) {
		if (thumbViewRightClickListeners.contains(listener)) {
			thumbViewRightClickListeners.remove(listener);
		}
	}

	/**
	 * Allows a right click event which occured in the thumbview to be fired to
	 * all subscribed listeners.
	 * 
	 * @param x
	 * @param y
	 */
	public void fireThumbViewRightClick(int x, int y) {
		// Iterates the live list, so a listener that adds or removes listeners during the callback
		// causes a ConcurrentModificationException.
		for (IThumbViewRightClickListener listener : thumbViewRightClickListeners) {
			listener.handleRightClick(x, y);
		}
	}

	View getAssociatedView() {
		return associatedView;
	}

	ViewEngineThumbView getViewEngineThumbView() {
		return viewEngineThumbView;
	}

}
