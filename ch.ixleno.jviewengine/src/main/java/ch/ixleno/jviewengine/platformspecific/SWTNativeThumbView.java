/*
 * Connects a thumbnail view to native code under SWT. createThumbView registers the panel's
 * composite handle under an id, and paintThumbView later redraws that id into a graphics context.
 * Both methods cast the generic wrappers to their SWT types and pass raw handles to private native
 * methods. The panel must therefore be an SWTPanelWrapper and the context an
 * SWTGraphicsContextWrapper, or a ClassCastException follows.
 */
package ch.ixleno.jviewengine.platformspecific;

import ch.ixleno.jviewengine.GraphicsContextWrapper;
import ch.ixleno.jviewengine.NativeThumbView;
import ch.ixleno.jviewengine.PanelWrapper;
import ch.ixleno.jviewengine.SWTGraphicsContextWrapper;
import ch.ixleno.jviewengine.SWTPanelWrapper;
import ch.ixleno.jviewengine.ThumbView;
import ch.ixleno.jviewengine.VERectangle;
import ch.ixleno.jviewengine.ViewEngineException;

public class SWTNativeThumbView extends NativeThumbView {
    public SWTNativeThumbView(ThumbView thumbView) {
        super(thumbView);
    }

    @Override
    public int createThumbView(final PanelWrapper panelWrapper, final int id) throws ViewEngineException {
        final SWTPanelWrapper swtPanelWrapper = (SWTPanelWrapper) panelWrapper;
        // The int produced by the native call is returned to the caller unchanged.
        return createThumbViewWin(swtPanelWrapper.getComposite().handle, id);
    }

    @Override
    public void paintThumbView(final PanelWrapper panelWrapper, final int id,
            final GraphicsContextWrapper graphicsContextWrapper) throws ViewEngineException {
        final SWTPanelWrapper swtPanelWrapper = (SWTPanelWrapper) panelWrapper;
        final SWTGraphicsContextWrapper swtGraphicsContextWrapper = (SWTGraphicsContextWrapper) graphicsContextWrapper;
        // The clip rectangle is turned into left, top, right and bottom edges; for example x 10, y
        // 20, width 100 and height 50 become 10, 20, 110 and 70.
        VERectangle boundingRectangle = swtGraphicsContextWrapper.getBoundingRectangle();
        paintThumbViewWin(swtPanelWrapper.getComposite().handle, swtGraphicsContextWrapper.getContext().handle, id,
                boundingRectangle.getX(), boundingRectangle.getY(),
                boundingRectangle.getX() + boundingRectangle.getWidth(),
                boundingRectangle.getY() + boundingRectangle.getHeight());
    }

    private native int createThumbViewWin(long panelHandle, int id) throws ViewEngineException;

    private native void paintThumbViewWin(long panelHandle, long context, int id, int offsetX, int offsetY,
            int offsetRight, int offsetBottom) throws ViewEngineException;
}
