/*
 * Bridges a view and its native library. The interface methods declared native pass an int
 * view-context handle straight to native code. Subclasses supply view creation and painting.
 * Package-private callbacks, invoked from native code, forward scroll, cursor, update, item and
 * annotation events unchanged to the associated View. Painting and mouse-wheel handling share the
 * mouseWheelRepaintMSec timestamp: mouseWheelEx forwards a wheel event only if none was forwarded
 * since the last paint or the timeout has elapsed, and paintViewEx clears the timestamp after
 * painting.
 */
package ch.ixleno.jviewengine;

/**
 * A class to encapsulate the native JNI code for the view and its interface.
 * 
 **/
public abstract class NativeView implements INativeView {

	// The associated view
	private View view;
	
	// Time (msec) of the last mouse wheel event that triggered a repaint, 0 after the view has been painted
	private long mouseWheelRepaintMSec;
	
	// Duration (msec) for which consecutive mouse wheel events will be suppressed 
	private final long mouseWheelTimeoutMSec;
	
	/**
	 * Constructor for class NativeView
	 * 
	 * @param view
	 *            The associated view
	 * @param mouseWheelTimeoutMSec
	 * 				Duration (msec) for which consecutive mouse wheel events will be suppressed
	 */
	public NativeView(View view, int mouseWheelTimeoutMSec) {

		// Every callback below dereferences view without a check, so it must be non-null by the
		// time native code starts calling back.
		this.view = view;
		// The int is widened to long and used as the suppression window in mouseWheelEx; it is
		// fixed for the object's lifetime.
		this.mouseWheelTimeoutMSec = mouseWheelTimeoutMSec;
	}
	
	/**
	 * Constructor for class NativeView
	 * 
	 * @param view
	 *            The associated view
	 */
	public NativeView(View view) {
		// With a timeout of 0, a wheel event is still dropped if it arrives in the same
		// millisecond as the last forwarded one and no paint has happened in between.
		this(view, 0);
	}

	/*
	 * Native methods directly implemented by JVE
	 */
	public static native void initClass();
	
	/*
	 * Methods implemented or overridden in view-implementation specific sub-classes
	 */
	public abstract int createView(PanelWrapper nativeComponent, int lparam) throws ViewEngineException;

	/**
	 * Callers should reach this through paintViewEx; calling it directly paints without clearing
	 * the wheel timestamp, so the throttle keeps suppressing events until the timeout runs out.
	 */
	public abstract void paintView(PanelWrapper graphicsDevice, int hViewContext, GraphicsContextWrapper gc) throws ViewEngineException;

	/*
	 * Methods running in context of concrete view, i.e. the driver for native view functions
	 */
	@Override
	public native void closeHandle(int hViewContext) throws ViewEngineException;

	@Override
	public native void setAsCurrentView(int hViewContext) throws ViewEngineException;
	
	@Override
	public native void goToPage(int hViewContext, int docPageNr, int options) throws ViewEngineException;

	@Override
	public native void setDrawingAreaSize(int hViewContext, int width, int height) throws ViewEngineException;

	@Override
	public native void scrollMovementVert(int hViewContext, int operationCode, int currentPos) throws ViewEngineException;

	@Override
	public native void scrollMovementHorz(int hViewContext, int operationCode, int currentPos) throws ViewEngineException;

	@Override
	public native void mouseMovement(int hViewContext, int XPos, int YPos, int nMouseButton, int nKeys) throws ViewEngineException;

	@Override
	public native void mouseKeyDown(int hViewContext, int XPos, int YPos, int nMouseButton, int nKeys, int nExtended) throws ViewEngineException;

	@Override
	public native void mouseKeyUp(int hViewContext, int XPos, int YPos, int nMouseButton, int nKeys) throws ViewEngineException;

	public native void mouseWheel(int hViewContext, int nWheelRotation) throws ViewEngineException;

	@Override
	public native void mouseKeyDoubleClick(int hViewContext, int XPos, int YPos, int nMouseButton, int nKeys) throws ViewEngineException;

	@Override
	public native void setZoomFactor(int hViewContext, double zoom) throws ViewEngineException;

	@Override
	public native double getZoomFactor(int hViewContext) throws ViewEngineException;

	@Override
	public native int getSpecialZoomFactor(int hViewContext) throws ViewEngineException;

	@Override
	public native void setToolMode(int hViewContext, int toolMode) throws ViewEngineException;

	@Override
	public native int getToolMode(int hViewContext) throws ViewEngineException;

	@Override
	public native int getCurrentPageNumber(int hViewContext) throws ViewEngineException;

	@Override
	public native void setPageLayout(int hViewContext, int pageLayout) throws ViewEngineException;

	@Override
	public native int getPageLayout(int hViewContext) throws ViewEngineException;

	@Override
	public native void setScaleToGray(int hViewContext, boolean scaleToGray) throws ViewEngineException;

	@Override
	public native boolean getScaleToGray(int hViewContext) throws ViewEngineException;

	@Override
	public native void setRasteredText(int hViewContext, boolean rasteredText) throws ViewEngineException;

	@Override
	public native boolean getRasteredText(int hViewContext) throws ViewEngineException;

	@Override
	public native boolean search(int hViewContext, String searchString, boolean caseSensitiveSearch,
			boolean matchCompleteWordsOnly, boolean backwardsSearch, boolean resetAndWrapAround, boolean multiple) throws ViewEngineException;

	@Override
	public native void setCurrentAnnotation(int hViewContext, int position) throws ViewEngineException;

	@Override
	public native int getCurrentAnnotation(int hViewContext) throws ViewEngineException;

	@Override
	public native int getDisplayOffset(int hViewContext) throws ViewEngineException;

	@Override
	public native boolean getRedrawMode(int hViewContext) throws ViewEngineException;

	@Override
	public native void setDisplayOffset(int hViewContext, int xOffsetFactor, int yOffsetFactor,
			boolean useOffsetFactorsToComputeBottomRightOffsetPoint) throws ViewEngineException;

	@Override
	public native void setRedrawMode(int hViewContext, boolean redraw) throws ViewEngineException;

	@Override
	public native int getPagePosition(int hViewContext) throws ViewEngineException;

	@Override
	public native int setPagePosition(int hViewContext, int newPageNumber, int windowHeight) throws ViewEngineException;

	@Override
	public native void setItemHoverData(int hViewContext, boolean enterHover, int type, int id, int page) throws ViewEngineException;

	@Override
	public native void clearDisplayOperationList(int hViewContext, int listType) throws ViewEngineException;
	
	@Override
	public native void addDisplayOperationEntry(int hViewContext, int listType, long entryId, int pageNumber, int type, int x, int y) throws ViewEngineException;
	
	@Override
	public native void endDisplayOperationEntries(int hViewContext, int listType) throws ViewEngineException;

	@Override
	public native int getDisplayOperationListFirstEntry(int hViewContext, int listType) throws ViewEngineException;

	@Override
	public native int getDisplayOperationListNextEntry(int hViewContext, int listType) throws ViewEngineException;

	@Override
	public native void setHoveringTypeFilter(int hViewContext, int type, boolean enabled) throws ViewEngineException;

	@Override
	public native void setHoveringTypeFilterForAllTypes(int hViewContext, boolean enabled) throws ViewEngineException;

	/*
	 * Callback methods, they are called from native JViewEngine code to communicate with GUI
	 */
	void setScrollInfoHorz(int max, int visible) {
		// The four scroll callbacks pass the native values through without any clamping or
		// conversion.
		view.setScrollInfoHorz(max, visible);
	}

	void setScrollInfoVert(int max, int visible) {
		view.setScrollInfoVert(max, visible);
	}

	void setScrollPosHorz(int scrollPos) {
		view.setScrollPosHorz(scrollPos);
	}

	void setScrollPosVert(int scrollPos) {
		view.setScrollPosVert(scrollPos);
	}

	/**
	 * Native code triggers this to have the GUI side refresh the view.
	 */
	void updateView() {
		view.update();
	}
	
	void setCursorCallback(int cursorID) {
		view.setCursor(cursorID);
	}

	void scrollWindowSwitch(boolean switch0) {
		view.scrollWindowSwitch(switch0);
	}

	void scrollWindowText(int scrollWindowTextID) {
		view.setScrollWindowText(scrollWindowTextID);
	}
	
	/**
	 * The boolean from the view is returned to the native caller unchanged, as it is for the click
	 * and double-click variants.
	 */
	boolean hoverOverDocponentItem(int entryType, long handle, int pageNumber) 
	{
		return view.hoverOverDocponentItem(entryType, handle, pageNumber);
	}
		
	boolean clickDocponentItem(int entryType, long handle, int pageNumber) 
	{
		return view.clickDocponentItem(entryType, handle, pageNumber);
	}
		
	/**
	 * The int annotation handle and the coordinates are forwarded as given; no Overlay or
	 * annotation object is built here.
	 */
	void annotationMouseEvent(int x, int y, int button, int nClickCount, int mouseEventType, int entryType, int pageNumber, int annotationHandle) 
	{
		view.fireAnnotationMouseEvent(x, y, button, nClickCount, mouseEventType, entryType, pageNumber, annotationHandle);
	}
		
	void annotationSelection(int x, int y, int width, int height, int entryType, int pageNumber, int annotationHandle) 
	{
		view.fireAnnotationSelectionEvent(x, y, width, height, entryType, pageNumber, annotationHandle);
	}
		
	boolean doubleClickDocponentItem(int entryType, long handle, int pageNumber) 
	{
		return view.doubleClickDocponentItem(entryType, handle, pageNumber);
	}
		
	void rectangleSelected(int nPageNumber, boolean toggle, int left, int top, int width, int height) 
	{
		view.rectangleSelected(nPageNumber, toggle, left, top, width, height);
	}
	
	@Override
	public void paintViewEx(PanelWrapper graphicsDevice, int hViewContext, GraphicsContextWrapper gc) throws ViewEngineException {
		// Painting runs first; if it throws, the reset below is skipped and the previous timestamp
		// keeps throttling wheel events.
		paintView(graphicsDevice, hViewContext, gc);
		// Zero marks "painted since the last forwarded wheel event", so the next wheel event
		// always passes the check in mouseWheelEx.
		mouseWheelRepaintMSec = 0;
	}
	
	@Override
	public void mouseWheelEx(int hViewContext, int nWheelRotation) throws ViewEngineException {
		// Example with a 200 ms timeout and the last forwarded event at 1000: an event at 1150
		// fails 1150 > 1200 and is dropped, while an event at 1201 is forwarded. If a paint
		// happened in between, the stored 0 lets even 1150 through.
		long currentTime = System.currentTimeMillis();
		if (mouseWheelRepaintMSec == 0 || currentTime > mouseWheelRepaintMSec + mouseWheelTimeoutMSec) {
			mouseWheel(hViewContext, nWheelRotation);
			// Only forwarded events update the timestamp, so dropped events never extend the
			// window.
			mouseWheelRepaintMSec = currentTime;
		}
	}
}
