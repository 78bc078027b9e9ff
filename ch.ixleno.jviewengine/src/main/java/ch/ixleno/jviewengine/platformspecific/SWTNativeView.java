/*
 * Binds the main document view to native code under SWT. createView hands the panel's composite
 * handle and an id to native code, and paintView draws that id into an SWT graphics context
 * limited to the context's bounding rectangle. Unlike the private natives in the thumbnail class,
 * these native methods are public and can be called directly with raw handles.
 */
package ch.ixleno.jviewengine.platformspecific;

import ch.ixleno.jviewengine.GraphicsContextWrapper;
import ch.ixleno.jviewengine.NativeView;
import ch.ixleno.jviewengine.PanelWrapper;
import ch.ixleno.jviewengine.SWTGraphicsContextWrapper;
import ch.ixleno.jviewengine.SWTPanelWrapper;
import ch.ixleno.jviewengine.VERectangle;
import ch.ixleno.jviewengine.View;
import ch.ixleno.jviewengine.ViewEngineException;

public class SWTNativeView extends NativeView {
    public SWTNativeView(View view) {
        super(view);
    }

    @Override
    public int createView(final PanelWrapper panelWrapper, final int id) throws ViewEngineException {
        final SWTPanelWrapper swtPanelWrapper = (SWTPanelWrapper) panelWrapper;
        // Only the composite's raw handle crosses into native code, and the native result is
        // returned as is.
        return createViewWin(swtPanelWrapper.getComposite().handle, id);
    }

    @Override
    public void paintView(final PanelWrapper panelWrapper, final int id,
            final GraphicsContextWrapper graphicsContextWrapper) throws ViewEngineException {
        final SWTPanelWrapper swtPanelWrapper = (SWTPanelWrapper) panelWrapper;
        final SWTGraphicsContextWrapper swtGraphicsContextWrapper = (SWTGraphicsContextWrapper) graphicsContextWrapper;
        // Native code expects edges rather than a size, so right is x plus width and bottom is y
        // plus height; x 0, y 0, width 800 and height 600 give 0, 0, 800, 600.
        VERectangle boundingRectangle = swtGraphicsContextWrapper.getBoundingRectangle();
        paintViewWin(swtPanelWrapper.getComposite().handle, swtGraphicsContextWrapper.getContext().handle, id,
                boundingRectangle.getX(), boundingRectangle.getY(),
                boundingRectangle.getX() + boundingRectangle.getWidth(),
                boundingRectangle.getY() + boundingRectangle.getHeight());
    }

    /**
     * Declared without a Java body; the linked native library supplies it, and failures surface as
     * ViewEngineException.
     */
    public native int createViewWin(long panelHandle, int id) throws ViewEngineException;

    public native void paintViewWin(long panelHandle, long context, int id, int offsetX, int offsetY,
            int offsetRight, int offsetBottom) throws ViewEngineException;
}
