package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.PageLayout;
import ch.ixleno.jviewengine.enums.ScrollDirection;
import ch.ixleno.jviewengine.enums.ScrollMode;
import ch.ixleno.jviewengine.enums.ToolMode;
import ch.ixleno.jviewengine.enums.ZoomValue;

/**
 * 
 * ViewEngine object that represents a full page view
 * 
 */
abstract class ViewEngineView extends ViewEngineClass {
	/** Loads the library */
	static {
		// Runs before any instance exists, so the native view code is initialised before the first
		// createView call.
		NativeView.initClass();
	}

	/**
	 * Defines a pressed shift key directly
	 */
	static final int SHIFT = 1;

	/**
	 * Defines a pressed ctrl key directly
	 */
	static final int CTRL = 2;

	/**
	 * Defines a pressed alt key directly
	 */
	static final int ALT = 4;

	/**
	 * The left mouse key
	 */
	static final int LEFT = 0;

	/**
	 * The right mouse key
	 */
	static final int RIGHT = 2;

	/**
	 * The middle mouse key
	 */
	static final int MIDDLE = 1;

	/**
	 * Synchronous runner for the native view
	 */
	private INativeView synchronousRunner;

	/**
	 * Asynchronous runner for the native view
	 */
	private INativeView asynchronousRunner;

	/**
	 * Neutral runner for the native view
	 */
	private INativeView neutralRunner;

    /**
     * Factory for creating invocation handlers
     */
    private IInvocationHandlerFactory handlerFactory;

	/**
	 * Holds the draw panel
	 */
	private PanelWrapper panel;

	/**
	 * Creates a ViewEngine view
	 * 
	 * @param document
	 *            Document that holds the view
	 * @param nativeViewObject
	 *            TPO cover for the ViewEngine view
	 * @param panel
	 *            Draw panel of the current view
	 * @param handlerFactory
	 *            Invocation handler factory to be used
	 * @throws ViewEngineException
	 */
	public ViewEngineView(Document document, INativeView nativeViewObject, PanelWrapper panel, IInvocationHandlerFactory handlerFactory)
			throws ViewEngineException {
		super();
		
		this.handlerFactory = handlerFactory;
		
		// Pack the native class
		ProxySet<INativeView> proxyContext = new ProxySet<INativeView>(nativeViewObject, INativeView.class, handlerFactory);

		// Extract the runners
		asynchronousRunner = proxyContext.getAsynchronousRunner();
		synchronousRunner = proxyContext.getSynchronousRunner();
		neutralRunner = proxyContext.getNeutralRunner();

		// Create a ViewEngine view object
		handle = synchronousRunner.createView(panel, document.handle);
		// The new view becomes the current view as soon as it has a handle.
		setAsCurrentView();
		
		// Set last so repaint only paints once the view was created and made current.
		this.panel = panel;
	}

	/**
	 * 
	 * Closes the view
	 * 
	 * @throws ViewEngineException 
	 * 
	 */
	@Override
	protected void closeHandle() throws ViewEngineException {		
		// Called by close only while the handle is not -1.
		asynchronousRunner.closeHandle(handle);
	}
	
	/**
	 * Updates the image of the view
	 * 
	 * @param gc
	 *            Graphics context
	 * @throws ViewEngineException
	 */
	void repaint(GraphicsContextWrapper gc) throws ViewEngineException {
		// The panel is null after close, so a repaint that arrives after closing does nothing.
		if ( panel != null ) {
			asynchronousRunner.paintViewEx(panel, handle, gc);
		}
	}

	/**
	 * Removes the view from the document (does nothing here)
	 */
	void removeViewFromDocument() {
	}

	/**
	 * 
	 * Sets the size of the drawing area of the full page view. This can be legally
	 * called multiple times.
	 * 
	 * @param width
	 *            Width (in pixels) in which the view will be shown
	 * @param height
	 *            Height (in pixels) in which the view will be shown
	 * @throws ViewEngineException
	 * 
	 */
	void setPanelSize(int width, int height) throws ViewEngineException {
		asynchronousRunner.setDrawingAreaSize(handle, width, height);
	}

   /**
     * Closes the instance
     * 
     * @throws ViewEngineException
     *             In case of an error
     */
    @Override
    public void close() throws ViewEngineException {
		super.close();
		// Cleared after super.close, and the handle is reset even when closing throws, so later
		// repaints are skipped either way.
		panel = null;
	}

	/**
	 * Performs a scrolling movement operation in the view
	 * 
	 * @param direction
	 *            Scroll direction, can be horizontal or vertical
     * @param action
     *            Scroll action
     * @param mode
     *            Additional scroll mode (item, end, page, unit)
     * @throws ViewEngineException
	 */
	public void scrollMovement(ScrollDirection direction, ScrollMode action, int mode) throws ViewEngineException {

		// A direction other than horizontal or vertical is ignored and sends nothing.
		switch (direction) {
		case SCROLLHORIZONTAL:
			// The ScrollMode ordinal is the value passed, so the order of the enum constants
			// matters.
			asynchronousRunner.scrollMovementHorz(handle, action.ordinal(), mode);
			break;
		case SCROLLVERTICAL:
			asynchronousRunner.scrollMovementVert(handle, action.ordinal(), mode);
			break;
		default:
		}
	}

	/**
	 * Does as mouse wheel action in in the view
	 * 
	 * @param delta
	 *            Mouse wheel delta
	 * @throws ViewEngineException
	 */
	public void doMouseWheel(int delta) throws ViewEngineException {
		asynchronousRunner.mouseWheelEx(handle, delta);
	}

	/**
	 * Gets the page number of the current page in the view
	 * 
	 * @return The page number shown in the view
	 * @throws ViewEngineException
	 */
	public int getCurrentPageNumber() throws ViewEngineException {
		// Getters read through the neutral runner, while setters go through the asynchronous
		// runner.
		return neutralRunner.getCurrentPageNumber(handle);
	}

	/**
	 * 
	 * Search for the given search text
	 * 
	 * @param searchText
	 *            Text we search for
	 * @param matchCase
	 *            Should we pay attention to case
	 * @param matchWholeWord
	 *            Should we pay attention to the text itself or connect it with
	 *            other words
	 * @param searchBackward
	 *            Should we search backward
 	 * @param searchAnnotations
 	 *            Should we search annotations
	 * @param searchWrap
	 *            Should we wrap (do we wanna continue at the beginning of the
	 *            document)
	 * @return <b>true</b> if the search string has been found
	 * @throws ViewEngineException
	 * 
	 */
	boolean search(String searchText, boolean matchCase, boolean matchWholeWord, boolean searchBackward,
			boolean searchAnnotations, boolean searchWrap) throws ViewEngineException {
		// Uses the synchronous runner because the caller needs the found flag as the return value.
		return synchronousRunner.search(handle, searchText, matchCase, matchWholeWord, searchBackward, searchAnnotations, searchWrap);
	}
	
	/**
	 * Switches the current view to the view
	 * 
	 * @throws ViewEngineException
	 */
	public void setAsCurrentView() throws ViewEngineException {
		asynchronousRunner.setAsCurrentView(handle);
	}

	/**
	 * Sets the zoom factor of the view to the given value. A factor bigger than
	 * 1 zooms in, a factor smaller than 1 zooms out.
	 * 
	 * @param zoomFactor
	 *            New zoom factor to set
	 * @throws ViewEngineException
	 */
	void setZoomFactor(double zoomFactor) throws ViewEngineException {
		asynchronousRunner.setZoomFactor(handle, zoomFactor);
	}

	/**
	 * Sets the zoom factor of the view to the given enum value
	 * 
	 * @param zoomFactor
	 *            New enum value to set
	 * @throws ViewEngineException
	 */
	void setZoomFactor(ZoomValue zoomFactor) throws ViewEngineException {
		// Sends the numeric value of the predefined zoom, not its ordinal.
		asynchronousRunner.setZoomFactor(handle, zoomFactor.getValue());
	}

	/**
	 * Gets the current zoom factor of the view.
	 * 
	 * @return Current zoom factor for the view
	 * @throws ViewEngineException
	 */
	double getZoomFactor() throws ViewEngineException {
		return neutralRunner.getZoomFactor(handle);
	}

	/**
	 * Gets the current zoom level of the view as predefined enum value.
	 * 
	 * @return Current zoom level for the view
	 * @throws ViewEngineException
	 */
	ZoomValue getSpecialZoomFactor() throws ViewEngineException {
		// A special zoom that is read back is turned into the enum with ZoomValue.fromInt.
		return ZoomValue.fromInt(neutralRunner.getSpecialZoomFactor(handle));
	}

	/**
	 * Sets the page layout of the view, that is single or continuous with
	 * connected pages
	 * 
	 * @param layout
	 *            Page layout to set
	 * @throws ViewEngineException
	 */
	void setPageLayout(PageLayout layout) throws ViewEngineException {
		// Sent by ordinal, while getPageLayout reads it back through PageLayout.fromInt, so the
		// enum order and fromInt must match.
		asynchronousRunner.setPageLayout(handle, layout.ordinal());
	}

	/**
	 * Gets the page layout of the view, that is single or continuous with
	 * connected pages
	 * 
	 * @return Current page layout
	 * @throws ViewEngineException
	 */
	PageLayout getPageLayout() throws ViewEngineException {
		return PageLayout.fromInt(neutralRunner.getPageLayout(handle));
	}

	/**
	 * Sets the flag if the view should show the current page scaled to gray
	 * 
	 * @param scaleToGray
	 *            <b>true</b> if it should be scaled to gray
	 * @throws ViewEngineException
	 */
	void setScaleToGray(boolean scaleToGray) throws ViewEngineException {
		asynchronousRunner.setScaleToGray(handle, scaleToGray);
	}

	/**
	 * Gets the flag if the view shows the current page scaled to gray
	 * 
	 * @return <b>true</b> if it is scaled to gray
	 * @throws ViewEngineException
	 */
	boolean getScaleToGray() throws ViewEngineException {
		return neutralRunner.getScaleToGray(handle);
	}

	/**
	 * Sets the text display type of the view
	 * 
	 * @param rastered
	 *            <b>true</b> if the text should be rastered
	 * @throws ViewEngineException
	 */
	void setRasteredText(boolean rastered) throws ViewEngineException {
		asynchronousRunner.setRasteredText(handle, rastered);
	}

	/**
	 * Gets the text display type of the view
	 * 
	 * @return <b>true</b> if the text is rastered
	 * @throws ViewEngineException
	 */
	boolean getRasteredText() throws ViewEngineException {
		return neutralRunner.getRasteredText(handle);
	}

	/**
	 * Sets the current action for the view on mouse input. The action can be,
	 * e.g. zoom, pan, select or select link
	 * 
	 * @param toolMode 
	 *            Tool mode to set
	 * @throws ViewEngineException
	 */
	void setToolMode(ToolMode toolMode) throws ViewEngineException {
		// Sent by ordinal and read back through ToolMode.fromInt, so the two must stay in step.
		asynchronousRunner.setToolMode(handle, toolMode.ordinal());
	}

	/**
	 * Gets the current action for the view on mouse input. The action can be,
	 * e.g. zoom, pan, select or select link
	 * 
	 * @return Current tool mode
	 * @throws ViewEngineException
	 */
	ToolMode getToolMode() throws ViewEngineException {
		return ToolMode.fromInt(neutralRunner.getToolMode(handle));
	}

	/**
	 * Handles an pressed mouse key in the view
	 * 
	 * @param point 
	 * 			  Position of the mouse cursor (on screen or on view device)
	 * @param button
	 * 			  Pressed mouse button 
	 * @param clicks
	 * 			  Number of clicks
	 * @param modifier
	 *            Current modifiers (shift, alt, ctrl)
	 * @throws ViewEngineException
	 */
	void mouseKeyDown(VEPoint point, int button, int clicks, int modifier) throws ViewEngineException {
		asynchronousRunner.mouseKeyDown(handle, point.getX(), point.getY(), button, clicks, modifier);
	}

	/**
	 * Handles a released mouse key in the view
	 * 
	 * @param point 
	 * 			  Position of the mouse cursor (on screen or on view device)
	 * @param button
	 * 			  Released mouse button 
	 * @param modifier
	 *            Current modifiers (shift, alt, ctrl)
	 * @throws ViewEngineException
	 */
	void mouseKeyUp(VEPoint point, int button, int modifier) throws ViewEngineException {
		asynchronousRunner.mouseKeyUp(handle, point.getX(), point.getY(), button, modifier);
	}

	/**
	 * Handles an double clicked mouse key in the view
	 * 
	 * @param point 
	 * 			  Position of the mouse cursor (on screen or on view device)
	 * @param button
	 * 			  Double clicked mouse button 
	 * @param modifier
	 *            Current modifiers (shift, alt, ctrl)
	 * @throws ViewEngineException
	 */
	void mouseKeyDoubleClick(VEPoint point, int button, int modifier) throws ViewEngineException {
		asynchronousRunner.mouseKeyDoubleClick(handle, point.getX(), point.getY(), button, modifier);
	}
	
	/**
	 * Handles a moved mouse key in the view
	 * 
	 * @param point 
	 * 			  Position of the mouse cursor (on screen or on view device)
	 * @param modifier
	 *            Current modifiers (shift, alt, ctrl)
	 * @param selectionActive 
	 *            <b>true</b> if a selection is currently being created
	 * @throws ViewEngineException
	 */
	void mouseMoved(VEPoint point, int modifier, boolean selectionActive) throws ViewEngineException {		 		
		// If the mouse is currently pressed to create a selection we send a left mouse key code,
		// otherwise 0; both values are 0
		int mouseKey = (selectionActive == true) ? LEFT : 0;		
		
		// Both branches of mouseKey are 0 because LEFT is 0, so selectionActive does not change
		// what is sent.
		asynchronousRunner.mouseMovement(handle, point.getX(), point.getY(), mouseKey, modifier);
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
	void goToPage(int pageNumber, int displayRow) throws ViewEngineException {
		asynchronousRunner.goToPage(handle, pageNumber, displayRow);
	}

	/**
	 * Sets the flag for redraw of the view, if we set it on false only the
	 * image is flagged to be redrawn but not sent to the system in the moment
	 * 
	 * @param redraw
	 *            <b>true</b> if we want to redraw, <b>false</b> for not
	 *            redrawing at the moment
	 * @throws ViewEngineException
	 */
	void setRedrawMode(boolean redraw) throws ViewEngineException {
		asynchronousRunner.setRedrawMode(handle, redraw);
	}

	/**
	 * Gets the flag for redraw of the view, if we set it on false only the
	 * image is flagged to be redrawn but not sent to the system in the moment
	 * 
	 * @return <b>true</b> if we want to redraw, <b>false</b> for not redrawing
	 *         at the moment
	 * @throws ViewEngineException
	 */
	boolean getRedrawMode() throws ViewEngineException {
		return neutralRunner.getRedrawMode(handle);
	}

	/**
	 * Sets the Offset for displaying the complete document
	 * If saveDisplayOffset is set to TRUE this Offset will be saved
	 * in the internal context
	 *  
	 * @param point
	 *            display offset object
	 * @param saveDisplayOffset 
	 * 		  save in internal context or not
	 * @throws ViewEngineException
	 */
	void setDisplayOffset(VEPoint point, boolean saveDisplayOffset) throws ViewEngineException {
		asynchronousRunner.setDisplayOffset(handle,  point.getX(), point.getY(), saveDisplayOffset);
	}

	/**
	 * Gets the Offset of the displayed document
	 *  
	 * @return  new Display Offset 
	 * 
	 * @throws ViewEngineException
	 */
	VEPoint getDisplayOffset() throws ViewEngineException {
		// Creates a native VE point object and converts it to a JViewEngine object
		int nativePointHandle = neutralRunner.getDisplayOffset(handle);
		// The native call returns a handle to a point object, which is copied into a VEPoint and
		// then released.
		VEPointInternal veds = new VEPointInternal(nativePointHandle, handlerFactory);
		VEPoint point = veds.getPoint();		
		
		// Close and return
		veds.close();		
		// The returned point was read before the native point was closed.
		return point;
	}
	
	/**
	 * Sets the Position for displaying the current page and returns the
	 * resulting position
	 *  
	 * @param point
	 *            Position object
	 * @return New position
	 * @throws ViewEngineException
	 */
	VEPoint setPagePosition(VEPoint point) throws ViewEngineException {
		// Creates a native VE point object and converts it to a JViewEngine object
		int nativePointHandle = synchronousRunner.setPagePosition(handle,  point.getX(), point.getY());
		// Synchronous because the caller needs the position the native side actually settled on,
		// which may differ from the one requested.
		VEPointInternal veds = new VEPointInternal(nativePointHandle, handlerFactory);
		VEPoint newPoint = veds.getPoint();
		
		// Close and return
		veds.close();

		// The resulting position, which can differ from the requested one.
		return newPoint;
	}
	
	/**
	 * Gets the offset of the current page
	 *   
	 * @return Position object 
	 * 
	 * @throws ViewEngineException
	 */
	VEPoint getPagePosition() throws ViewEngineException {
		// Creates a native VE point object and converts it to a JViewEngine object
		int nativePointHandle = neutralRunner.getPagePosition(handle);
		VEPointInternal veds = new VEPointInternal(nativePointHandle, handlerFactory);
		VEPoint point = veds.getPoint();		
		
		// Close and return
		veds.close();		
		return point;
	}	

	/**
	 * Sets the current annotation to the given annotation
	 * 
	 * @param currentAnnotation
	 *            New annotation for the view
	 * @throws ViewEngineException
	 */
	void setCurrentAnnotation(Annotation currentAnnotation) throws ViewEngineException {
		// No annotation is passed as handle -1, the same value getCurrentAnnotation treats as
		// none.
		asynchronousRunner.setCurrentAnnotation(handle, (currentAnnotation != null) ? currentAnnotation.handle : -1);
	}

	/**
	 * Gets the current annotation
	 * 
	 * @param document Corresponding document
	 * 
	 * @return Current annotation
	 * @throws ViewEngineException
	 */
	Annotation getCurrentAnnotation(Document document) throws ViewEngineException {
		// A handle of -1 means no annotation is set and gives null.
		int annotationHandle = neutralRunner.getCurrentAnnotation(handle);
		// Is no annotation set?
		if (annotationHandle == -1) {
			return null;
		}

		// Create annotation
		return Annotation.createAnnotationFromHandle(document, annotationHandle);
	}

	/**
	 * Sets the preference for this view so that all items will be rendered same as
	 * they are when mouse hovers on them.
	 * 
	 * @param bAllItemsHovering
	 * 			  <b>true</b> if all items are hovering, <b>false</b> otherwise
	 * @param hoverColor
	 * 			  New hover color
	 * @throws ViewEngineException
	 */
	void setItemHoverData(boolean bAllItemsHovering, VEColor hoverColor) throws ViewEngineException {
		// Only the red, green and blue parts of the colour are sent.
		asynchronousRunner.setItemHoverData(handle, bAllItemsHovering, hoverColor.getRed(), hoverColor.getGreen(), hoverColor.getBlue());
	}
	
	/**
	 * Clears a certain display list
	 * 
	 * @param displayList Display list to clear
	 * @throws ViewEngineException 
	 */
	public void clearDisplayOperationList(int displayList) throws ViewEngineException {
		asynchronousRunner.clearDisplayOperationList(handle, displayList);
	}
	
	/**
	 * Adds an entry to a display list 
	 * 
	 * @param displayList Display list to add the entry to
	 * @param pageId ID of the corresponding page
	 * @param x X coordinate of the entry
	 * @param y Y coordinate of the entry
	 * @param width Width of the entry
	 * @param height Height of the entry
	 * 
	 * @throws ViewEngineException 
	 */
	void addDisplayOperationEntry(int displayList, long pageId, int x, int y, int width, int height) throws ViewEngineException {
		asynchronousRunner.addDisplayOperationEntry(handle, displayList, pageId, x, y, width, height);
	}
	
	/**
	 * Ends adding entries to the display list
	 * 
	 * @param displayList Display list to end the entry adding for
	 * @throws ViewEngineException 
	 */
	void endDisplayOperationEntry(int displayList) throws ViewEngineException {
		asynchronousRunner.endDisplayOperationEntries(handle, displayList);
	}
	
	/**
	 * Sets the filter for hovering type items
	 * 
	 * @param type Item type to set the filter for
	 * @param bDetectHover Is hovering detected?
	 * @throws ViewEngineException 
	 */
	void setHoveringTypeFilter(int type, boolean bDetectHover) throws ViewEngineException {
		asynchronousRunner.setHoveringTypeFilter(handle, type, bDetectHover);
	}
	
	/**
	 * Sets the filter for hovering type items for all items at once
	 * 
	 * @param bDetectHover Is hovering detected?
	 * @throws ViewEngineException 
	 */
	void setHoveringTypeFilterForAllTypes(boolean bDetectHover) throws ViewEngineException {
		asynchronousRunner.setHoveringTypeFilterForAllTypes(handle, bDetectHover);
	}
	
	/**
	 * Gets the first entry of a display list
	 * 
	 * @param displayList Display list to get the first entry of 
	 * 
	 * @return Returns the first entry if an entry exists, otherwise returns null 
	 */
	DisplayOperationItemInternal getDisplayOperationListFirstEntry(int displayList) throws ViewEngineException {
		// Unlike the other getters, this one reads through the asynchronous runner; a handle of 0,
		// not -1, means the list is empty.
		int nativeDisplayOpHandle = asynchronousRunner.getDisplayOperationListFirstEntry(handle, displayList);

		if (nativeDisplayOpHandle == 0) {
			// We have no entries
			return null;
		} else {
			// Convert the native display operation list entry to a display list entry
			VEDisplayOperationInternal veds = new VEDisplayOperationInternal(nativeDisplayOpHandle, handlerFactory);
			// The item is copied out before the native entry is closed, so it stays usable after
			// the close.
			DisplayOperationItemInternal item = veds.getDisplayOperationItemInternal();

			// Close and return
			veds.close();
			return item;
		}
	}
	
	/**
	 * Gets the next entry of a display list
	 * 
	 * @param displayList Display list to get the next entry of 
	 * 
	 * @return Returns the next entry if an entry exists, otherwise returns null 
	 */
	DisplayOperationItemInternal getDisplayOperationListNextEntry(int displayList) throws ViewEngineException {
		// Moves forward from the previous entry of this list; 0 means the end of the list.
		int nativeDisplayOpHandle = asynchronousRunner.getDisplayOperationListNextEntry(handle, displayList);

		if (nativeDisplayOpHandle == 0) {
			// We have no more entries
			return null;
		} else {
			// Convert the native display operation list entry to a display list entry
			VEDisplayOperationInternal veds = new VEDisplayOperationInternal(nativeDisplayOpHandle, handlerFactory);
			// Copied out before the close, as with the first entry.
			DisplayOperationItemInternal item = veds.getDisplayOperationItemInternal();
			
			// Close and return
			veds.close();
			return item;
		}
	}	
}
