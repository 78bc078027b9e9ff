/*
 * Bridges the engine's thumbnail view to native code. The public overloads unwrap the AWT Panel
 * from its PanelWrapper and call the private native methods.
 */
package ch.ixleno.jviewengine;

import java.awt.Panel;
import java.awt.Rectangle;

class AWTNativeThumbView extends NativeThumbView {
	public AWTNativeThumbView(ThumbView tv) {
		super(tv);
	}

	private native int createThumbView(Panel parent, int backgroundColor) throws ViewEngineException;

	private native void paintThumbView(Panel parent, int backgroundColor,
									   int clipRectangleLeft, int clipRectangleTop, int clipRectangleRight, int clipRectangleBottom)
			throws ViewEngineException;

	
	/**
	 * The parent must be an AWTPanelWrapper, or the cast throws ClassCastException.
	 */
	public int createThumbView(PanelWrapper parent, int backgroundColor)
		throws ViewEngineException {
		return createThumbView(((AWTPanelWrapper) parent).getPanel(), backgroundColor);
	}

	public void paintThumbView(
			PanelWrapper parent, int backgroundColor,
			GraphicsContextWrapper graphicsContext
			) throws ViewEngineException
	{
		AWTPanelWrapper panelWrapper = (AWTPanelWrapper) parent; 
    	Rectangle clip = ((AWTGraphicsContextWrapper) graphicsContext).getContext().getClipBounds();
		// Converts the clip from x, y, width, height to edges; a clip at 10,20 sized 100 by 50 is
		// passed as 10, 20, 110, 70.
		paintThumbView(panelWrapper.getPanel(), backgroundColor, clip.x, clip.y, clip.x + clip.width, clip.y + clip.height);
	}
}
