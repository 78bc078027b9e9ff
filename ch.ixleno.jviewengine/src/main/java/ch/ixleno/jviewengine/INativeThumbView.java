/*
 * createThumbView binds a thumbnail view to a PanelWrapper and a display machine handle and
 * returns a view handle. The sizing, painting, zoom, mouse, scroll and page calls all take that
 * handle. It is ended with destroyThumbView, not closeHandle.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.PageMode;

public interface INativeThumbView {//does not inherit IDisplayHandler!

	int createThumbView(PanelWrapper hWnd, int displayMachineHandle) throws ViewEngineException;

	void destroyThumbView(int viewHandle) throws ViewEngineException;

	void setDrawingAreaSize(int viewHandle, int p1, int p2) throws ViewEngineException;

	void paintThumbView(PanelWrapper p0, int viewHandle, GraphicsContextWrapper buffer) throws ViewEngineException;

	void increaseThumbZoom(int viewHandle) throws ViewEngineException;

	void decreaseThumbZoom(int viewHandle) throws ViewEngineException;

	void mouseKeyPressed(int viewHandle, int p1, int p2, int p3, int p4) throws ViewEngineException;

	void mouseWheel(int viewHandle, int w) throws ViewEngineException;

	void scrollMovementVertical(int viewHandle, int p1, int p2) throws ViewEngineException;

	void goToPage(int viewHandle, PageMode pageMode) throws ViewEngineException;

}
