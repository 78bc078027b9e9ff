package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.PageMode;
import ch.ixleno.jviewengine.enums.ScrollMode;

/**
 * 
 * ViewEngine class that represents a thumbnail view
 * 
 */
class ViewEngineThumbView extends ViewEngineClass {
	/** Loads the library */
	static {
		// Runs before any instance exists, so the native thumb view code is initialised before the
		// first createThumbView call.
		NativeThumbView.initClass();
	}

	/**
	 * Holds the draw panel
	 */
	private PanelWrapper drawPanel;

	/**
	 * Synchronous runner for the native thumb view
	 */
	private INativeThumbView synchronousRunner;

	/**
	 * Asynchronous runner for the native thumb view
	 */
	private INativeThumbView asynchronousRunner;

	/**
	 * Creates a ViewEngine thumb view
	 * 
	 * @param thumbView
	 *            Core thumb view object
	 * @param nativeThumbView
	 *            TPO cover for the ViewEngine thumb view
	 * @param drawPanel
	 *            Draw panel of the current view
	 * @param handlerFactory
	 *            Invocation handler factory to be used
	 * @throws ViewEngineException
	 */
	public ViewEngineThumbView(ThumbView thumbView, INativeThumbView nativeThumbView, PanelWrapper drawPanel,
			IInvocationHandlerFactory handlerFactory) throws ViewEngineException {
		// Pack the native class
		ProxySet<INativeThumbView> proxyContext = new ProxySet<INativeThumbView>(nativeThumbView, INativeThumbView.class, handlerFactory);

		// Extract the runners
		asynchronousRunner = proxyContext.getAsynchronousRunner();
		// Creation goes through the synchronous runner because the handle it returns is needed
		// right away; the later calls use the asynchronous runner.
		synchronousRunner = proxyContext.getSynchronousRunner();

		// Create a ViewEngine thumb view object
		handle = synchronousRunner.createThumbView(drawPanel, thumbView.getAssociatedView().getHandle());

		// Assigned only after the native thumb view was created, so if creation throws, repaint
		// never sees a panel.
		this.drawPanel = drawPanel;
	}

	/**
	 * Called by close only while the handle is not -1.
	 */
	@Override
	protected void closeHandle() throws ViewEngineException {		
		// Destroyed through the asynchronous runner; close resets the handle to -1 right after
		// this call returns.
		asynchronousRunner.destroyThumbView(handle);
	}

	/**
	 * 
	 * Sets the size of the drawing area of the thumb view. This can be legally
	 * called multiple times.
	 * 
	 * @param width  Width of the drawing area
	 * @param height Height of the drawing area
	 * @throws ViewEngineException 
	 * 
	 */
	public void setPanelSize(int width, int height) throws ViewEngineException {
		asynchronousRunner.setDrawingAreaSize(handle, width, height);
	}

	/**
	 * Updates the image for the thumb view
	 * 
	 * @throws ViewEngineException 
	 */
	public void repaint(GraphicsContextWrapper gc) throws ViewEngineException {
		// Painting is skipped while no draw panel is held.
		if ( drawPanel != null ) {
			asynchronousRunner.paintThumbView(drawPanel, handle, gc);
		}
	}

	/**
	 * Increases the thumbnail zoom level
	 * 
	 * @throws ViewEngineException 
	 */ 
	public void increaseThumbZoom() throws ViewEngineException {
		// The zoom step size is decided by the native side.
		asynchronousRunner.increaseThumbZoom(handle);
	}

	/**
	 * Decreases the thumbnail zoom level
	 * 
	 * @throws ViewEngineException 
	 */
	public void decreaseThumbZoom() throws ViewEngineException {
		asynchronousRunner.decreaseThumbZoom(handle);
	}

	/**
	 * Presses a mouse key in the thumb view
	 * 
	 * @param point 
	 *            Position of the mouse (on screen or on view device)
	 * @param button
	 *            Mouse key that was pressed
	 * @param modifier
	 *            Modifiers (shift, alt, ctrl)
	 * @throws ViewEngineException 
	 */
	public void mouseKeyPressed(VEPoint point, int button, int modifier) throws ViewEngineException {
		// Only the coordinates are passed on; the VEPoint itself does not reach the native side.
		asynchronousRunner.mouseKeyPressed(handle, point.getX(), point.getY(), button, modifier);
	}
	
	/**
	 * Does as mouse wheel action in in the thumb view
	 * 
	 * @param delta
	 *            Mouse wheel delta
	 * @throws ViewEngineException 
	 */
	public void doMouseWheel(int delta) throws ViewEngineException {
		asynchronousRunner.mouseWheel(handle, delta);
	}

	/**
	 * Does the scroll action in the thumb view
	 * 
	 * @param action
	 *            Scroll action
	 * @param mode
	 *            Additional scroll mode (item, end, page, unit)
	 * @throws ViewEngineException 
	 */
	public void scrollMovement(ScrollMode action, int mode) throws ViewEngineException {
		// The enum is passed by ordinal, so reordering ScrollMode constants changes the values the
		// native side receives.
		asynchronousRunner.scrollMovementVertical(handle, action.ordinal(), mode);
	}
	
	/**
	 * Does jump to the given page number
	 * 
	 * @param pageNumber
	 *            Number of the page that should be jumped to and shown as
	 *            current page
	 * @param displayRow
	 *            Position in the view on which the current page should be
	 *            displayed
	 * @throws ViewEngineException 
	 */
	public void goToPage(int pageNumber, PageMode displayRow) throws ViewEngineException {
		// No thumb view handle is passed for this call
		asynchronousRunner.goToPage(pageNumber, displayRow);
	}
}
