/*
 * Prints a document page onto an SWT graphics context. printPage unwraps the platform-neutral
 * wrapper to get the raw context handle, then passes that handle and every print setting to the
 * native printPageWin, which does the drawing.
 */
package ch.ixleno.jviewengine.platformspecific;

import ch.ixleno.jviewengine.Document;
import ch.ixleno.jviewengine.GraphicsContextWrapper;
import ch.ixleno.jviewengine.NativeDocument;
import ch.ixleno.jviewengine.SWTGraphicsContextWrapper;
import ch.ixleno.jviewengine.ViewEngineException;
import ch.ixleno.jviewengine.enums.PrintPageAreaMode;

public class SWTNativeDocument extends NativeDocument {
    public SWTNativeDocument(Document document) {
        super(document);
    }

    @Override
    public void printPage(final int pageNumber, final GraphicsContextWrapper graphicsContextWrapper,
            final int x, final int y, final int width, final int height, final int offsetX, final int offsetY, 
            final int pixelWidth, final PrintPageAreaMode printPageAreaMode,
            final boolean printAnnotations, final boolean printComments, final boolean useColor,
            final boolean rasterize, final boolean printBackground, final boolean fitToPage) throws ViewEngineException {
        // The cast requires an SWTGraphicsContextWrapper; any other wrapper type fails here with
        // ClassCastException before any native work starts.
        final SWTGraphicsContextWrapper swtGraphicsContextWrapper = (SWTGraphicsContextWrapper) graphicsContextWrapper;

        // The print mode travels as its ordinal, from 0 for ORIGINAL_SIZE to 3 for
        // OVERSIZE_MULTIPAGE, so reordering PrintPageAreaMode changes what the native side
        // receives; a null mode throws NullPointerException here.
        printPageWin(pageNumber, swtGraphicsContextWrapper.getContext().handle, x, y, width, height, offsetX, offsetY, 
        		pixelWidth, printPageAreaMode.ordinal(), printAnnotations, printComments, useColor, rasterize,
        		printBackground, fitToPage);
    }

    /**
     * Implemented in native code through JNI; calling it before its library is linked raises
     * UnsatisfiedLinkError.
     */
    public native void printPageWin(int pageNumber, long contextHandle, int x, int y, int width, int height, int offsetX, int offsetY,
    		int pixelWidth, int printPageAreaModeOrdinal, boolean printAnnotations, boolean printComments, boolean useColor, boolean rasterize,
    		boolean printBackground, boolean fitToPage)
            throws ViewEngineException;
}
