/*
 * Native counterpart of a document View under AWT. It unwraps the Panel from the PanelWrapper and
 * forwards creation and painting to native methods, passing the repaint clip as left, top, right
 * and bottom edges.
 */
package ch.ixleno.jviewengine;

import java.awt.Panel;
import java.awt.Rectangle;

class AWTNativeView extends NativeView {
	AWTNativeView(View parentObject) {
		super(parentObject, 1000);
	}
	
	public int createView(PanelWrapper parent, final int backgroundColor)
		throws ViewEngineException {
		return createView(((AWTPanelWrapper) parent).getPanel(), backgroundColor);
	}

	public void paintView(PanelWrapper parent, final int backgroundColor,
			GraphicsContextWrapper graphicsContext
			) throws ViewEngineException
	{
		// The wrappers must be the AWT kinds, or these casts throw ClassCastException.
		AWTPanelWrapper panelWrapper = (AWTPanelWrapper) parent; 
    	Rectangle clip = ((AWTGraphicsContextWrapper) graphicsContext).getContext().getClipBounds();
		// Right edge is x plus width and bottom edge is y plus height, as in the thumbnail view.
		paintView(panelWrapper.getPanel(), backgroundColor, clip.x, clip.y, clip.x + clip.width, clip.y + clip.height);
	}

	public native int createView(Panel parent, final int backgroundColor)
			throws ViewEngineException;

	public native void paintView(Panel parent, final int backgroundColor,
								 final int clippingRectangleLeft, final int clippingRectangleTop, final int clippingRectangleRight,
								 final int clippingRectangleBottom) throws ViewEngineException;
}
