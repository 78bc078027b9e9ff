/*
 * Declares the calls behind a document view. createView binds a view to a PanelWrapper and a
 * display machine handle, and setAsCurrentView selects it. The returned handle comes first in the
 * painting, navigation, scrolling, mouse, zoom, tool, layout, search and display operation calls
 * until closeHandle releases it. Display operations form lists chosen by a listFocus int: a list
 * is cleared, filled entry by entry, closed with endDisplayOperationEntries, and then read back
 * through a first/next pair. Every method may throw ViewEngineException.
 */
package ch.ixleno.jviewengine;

public interface INativeView {
	//cursor type constants
	int CURSORARROW = 0;
    /**
     * The cursor codes run without gaps from 0 to 16.
     */
    int CURSORHAND = 1;
    int CURSORZOOMIN = 2;
    int CURSORZOOMOUT = 3;
    int CURSORANNOSTICKYNOTE = 4;
    int CURSORANNOAREA = 5;
    int CURSORANNOTEXT = 6;
    int CURSORANNOSTAMP = 7;
    int CURSORANNOLINE = 8;
    int CURSORANNOIMAGE = 9;
    int CURSOR_NWSE = 10;
    int CURSOR_NW_SE = 11;
    int CURSOR_NE_SW = 12;
    int CURSORHORIZ = 13;
    int CURSORVERT = 14;
    int CURSORWAIT = 15;
    int CURSORFORBIDDEN = 16;
		
	///Closes the handle.
	void closeHandle(int viewHandle) throws ViewEngineException;
	
	int createView(PanelWrapper hWnd, int displayMachineHandle) throws ViewEngineException;
	
	void setAsCurrentView(int viewHandle) throws ViewEngineException;

    void paintViewEx(PanelWrapper hWnd, int viewHandle, GraphicsContextWrapper gc) throws ViewEngineException;  
	
	void goToPage(int viewHandle, int page, int refresh) throws ViewEngineException;
	
	void setDrawingAreaSize(int viewHandle, int width, int height) throws ViewEngineException;
	
	/**
	 * Each scroll call takes a position plus an int named relative, one call per axis.
	 */
	void scrollMovementVert(int viewHandle, int pos, int relative) throws ViewEngineException;
	
	void scrollMovementHorz(int viewHandle, int pos, int relative) throws ViewEngineException;
	
	void mouseMovement(int viewHandle, int x, int y, int modifiers, int move) throws ViewEngineException;
	
	void mouseKeyDown(int viewHandle, int drawingMode, int x, int y, int modifiers, int button) throws ViewEngineException;
	
	void mouseKeyUp(int viewHandle, int mouseX, int mouseY, int modifiers, int button) throws ViewEngineException;	
	
	void mouseWheelEx(int viewHandle, int w) throws ViewEngineException;
	
	void mouseKeyDoubleClick(int viewHandle, int x, int y, int modifiers, int button) throws ViewEngineException;
	
	/**
	 * The zoom factor is written and read as a double, while getSpecialZoomFactor returns an int.
	 */
	void setZoomFactor(int viewHandle, double value) throws ViewEngineException;
	
	double getZoomFactor(int viewHandle) throws ViewEngineException;
	
	int getSpecialZoomFactor(int viewHandle) throws ViewEngineException;
	
	void setToolMode(int viewHandle, int toolMode) throws ViewEngineException;
	
	int getToolMode(int viewHandle) throws ViewEngineException;
	
	int getCurrentPageNumber(int viewHandle) throws ViewEngineException;
	
	void setPageLayout(int viewHandle, int pageLayout) throws ViewEngineException;
	
	int getPageLayout(int viewHandle) throws ViewEngineException;
	
	void setScaleToGray(int viewHandle, boolean value) throws ViewEngineException;
	
	boolean getScaleToGray(int viewHandle) throws ViewEngineException;
	
	void  setRasteredText(int viewHandle, boolean value) throws ViewEngineException;
	
	boolean getRasteredText(int viewHandle) throws ViewEngineException;
	
	void setCurrentAnnotation(int viewHandle, int annotationHandle) throws ViewEngineException;
	
	int getCurrentAnnotation(int viewHandle) throws ViewEngineException;
	
	boolean search(int viewHandle, String searchTerm, boolean forward, boolean dummy, boolean dummy2, boolean replaceArrows, boolean replaceHtml) throws ViewEngineException;
	
	void setRedrawMode(int viewHandle, boolean value) throws ViewEngineException;
	
	boolean getRedrawMode(int viewHandle) throws ViewEngineException;
	
	/**
	 * The offset is set as a horizontal and vertical pair, but getDisplayOffset returns a single
	 * int.
	 */
	void setDisplayOffset(int viewHandle, int horizontalOffset, int verticalOffset, boolean convertToScreenCoordinates) throws ViewEngineException;
	
	int getDisplayOffset(int viewHandle) throws ViewEngineException;
	
	/**
	 * Unlike the other setters, setPagePosition returns an int.
	 */
	int setPagePosition(int viewHandle, int page, int pos) throws ViewEngineException;
	
	int getPagePosition(int viewHandle) throws ViewEngineException;
	
	void setItemHoverData(int viewHandle, boolean value, int x, int y, int modifiers) throws ViewEngineException;
	
	void clearDisplayOperationList(int viewHandle, int listFocus) throws ViewEngineException;

	/**
	 * Each entry links a long item handle, the same type INativeDisplayOperation.getItemHandle
	 * returns, to a box given by the corners vx1,vy1 and vx2,vy2.
	 */
	void addDisplayOperationEntry(int viewHandle, int listFocus, long itemHandle, int vx1, int vy1, int vx2, int vy2) throws ViewEngineException;

	void endDisplayOperationEntries(int viewHandle, int listFocus) throws ViewEngineException;
	
	void setHoveringTypeFilter(int viewHandle, int listFocus, boolean value) throws ViewEngineException;
	
	void setHoveringTypeFilterForAllTypes(int viewHandle, boolean value) throws ViewEngineException;
	
	int getDisplayOperationListFirstEntry(int viewHandle, int listFocus) throws ViewEngineException;
	
	/**
	 * The next-entry call takes only the view and listFocus, not the previous entry. The position
	 * in the list is therefore held behind the view handle, so reads must start with
	 * getDisplayOperationListFirstEntry.
	 */
	int getDisplayOperationListNextEntry(int viewHandle, int listFocus) throws ViewEngineException;
}
