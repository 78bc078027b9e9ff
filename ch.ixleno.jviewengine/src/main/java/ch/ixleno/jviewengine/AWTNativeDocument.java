/*
 * Native document layer for the AWT front end. AWTDocument constructs it with the owning Document
 * so the NativeDocument base class can refer back to it.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.PrintPageAreaMode;

public class AWTNativeDocument extends NativeDocument {
	public AWTNativeDocument(Document parentObject) {
		super(parentObject);
	}

	public void printPage(int pageIndex, GraphicsContextWrapper graphicsContext,
			int pageWidth, int pageHeight, int bitsPerPixel, int bytesPerRow,
			int rotation, int xOffset, int yOffset, PrintPageAreaMode fitToPage, boolean reversePageOrder,
			boolean autoRotate, boolean shrinkToFitPaper, boolean printAsImage,
			boolean forceColor, boolean forceOctet) throws ViewEngineException {
		throw new RuntimeException("printing is not implemented for AWT");
	}

}
