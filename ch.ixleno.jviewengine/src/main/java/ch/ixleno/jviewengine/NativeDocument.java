/*
 * Bridges a native document engine and the Java Document that owns this object. Most methods are
 * native and take the document as an int handle, covering opening, annotations, page count and
 * rotation, text capture, access checks, overlays and redraw control. Java code here adapts
 * captureText from a rectangle and a flag set to the flat native captureTextEx. It also forwards
 * annotation, preview, update, page-handle, protection-message and password requests to the stored
 * Document. printPage is abstract, so a subclass must supply printing onto a
 * GraphicsContextWrapper.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.CaptureFlag;
import ch.ixleno.jviewengine.enums.PrintPageAreaMode;

import java.util.EnumSet;

/**
 * Must be subclassed, at least to give printPage a body.
 */
public abstract class NativeDocument implements INativeDocument {
    public static native void initClass();

    @Override
    public native void closeHandle(int iveHandle) throws ViewEngineException;

    
    /**
     * Takes a document context plus a document handle and returns an int. The password, charset,
     * flags and folder paths pass to native code with no validation in Java.
     */
    @Override
    public native int openDocument(int documentContext, int documentHandle, String password, String charsetName, int defaultAnnotationLayerMode, boolean createPrinterDocuments, boolean createPreviewDocuments, boolean createConverterDocuments, boolean pdfRemoteDevice, boolean startInPdfLoench, String annotationsFolder, String pmlFolder, boolean disablePreviewUpdate) throws ViewEngineException;

    @Override
    public native int openPreviewDocument(int handle, int formerDocumentHandle, boolean displayFormat)
            throws ViewEngineException;

    /**
     * Takes an external document handle as a long, unlike the int engine handles used elsewhere.
     */
    @Override
    public native int openToolkitDocument(int documentContext, int documentHandle, long pdfiumDocHandle, int defaultAnnotationLayerMode, boolean disablePreviewUpdate) throws ViewEngineException;

    @Override
    public native int createAreaAnnotation(int handle, int pageNumber, int x,
            int y, int width, int height, int red, int green, int blue,
            boolean transparency, boolean printable) throws ViewEngineException;

    /**
     * Same arguments as createAreaAnnotation; only the native entry point differs.
     */
    @Override
    public native int createCoveringAreaAnnotation(int handle, int pageNumber,
            int x, int y, int width, int height, int red, int green, int blue,
            boolean transparency, boolean printable) throws ViewEngineException;

    @Override
    public native int createImageAnnotation(int handle, int pageNumber, int x,
            int y, int width, int height, String sourceImagePath,
            double rotation, boolean transparency, boolean printable)
            throws ViewEngineException;

    /**
     * Buffer variant of createImageAnnotation: image bytes replace the file path, and the other
     * arguments match.
     */
    @Override
    public native int createImageAnnotationFromBuffer(int handle, int pageNumber, int x,
            int y, int width, int height, byte[] imageBuffer,
            double rotation, boolean transparency, boolean printable)
            throws ViewEngineException;


    
    @Override
    public native int getNumberOfPages(int handle) throws ViewEngineException;

    @Override
    public native void setNumberOfPages(int handle, int numberOfPages)
            throws ViewEngineException;

    /**
     * Takes the selection as two corners, (x1,y1) and (x2,y2). The rectangle overload below passes
     * origin and size to captureTextEx instead.
     */
    @Override
    public native String captureText(int handle, int sourcePageNumber, int x1,
            int y1, int x2, int y2) throws ViewEngineException;

    /**
     * When reached through the rectangle overload, captureMode holds the summed flag value built
     * by getCaptureModeNumeric.
     */
    public native String captureTextEx(int handle, int sourcePage, int x,
            int y, int width, int height, int internalWidthFactor,
            int captureMode, int captureOption) throws ViewEngineException;

    @Override
    public native void setDocumentUser(int handle, String newUser)
            throws ViewEngineException;

    @Override
    public native boolean accessCheck(int handle, String user, int rights)
            throws ViewEngineException;

    @Override
    public native void checkAccessInfo(int handle, String user)
    throws ViewEngineException;

    /**
     * Abstract, so each concrete subclass draws the page onto the given GraphicsContextWrapper
     * using the placement, zoom, rotation and fit options listed.
     */
    @Override
    abstract public void printPage(int handle,
            GraphicsContextWrapper gc, int pageNumber, int destX,
            int destY, int destWidth, int destHeight, int zoom,
            int desiredRotation, PrintPageAreaMode printPageAreaMode,
            boolean horizontalFitToPage, boolean verticalFitToPage,
            boolean reverseDrawOrder, boolean useGDIPlus,
            boolean scaleToDIPs, boolean printCoveringTextAnnotations) throws ViewEngineException;

    @Override
    public native boolean getDocumentIsLoading(int handle)
            throws ViewEngineException;

    @Override
    public native boolean printingAllowed(int handle)
            throws ViewEngineException;

    @Override
    public native void setPageRotation(int docHandle, int pageNumber,
            int rotationDegree) throws ViewEngineException;

    @Override
    public native int getPageRotation(int docHandle, int pageNumber)
            throws ViewEngineException;

    @Override
    public native void addSelectedPage(int handle, int pageNumber)
            throws ViewEngineException;

    @Override
    public native String getDocumentType(int iveHandle, int iveDocReference)
            throws ViewEngineException;

    @Override
    public native String getDocumentSubType(int iveHandle, int iveDocReference)
            throws ViewEngineException;

    @Override
    public native void redrawAttachedViews(int handle)
            throws ViewEngineException;

    /**
     * Native and takes a handle. The no-argument updateDocument further down is a separate Java
     * overload that forwards to Document.
     */
    @Override
    public native void updateDocument(int iveHandle) throws ViewEngineException;

    @Override
    public native boolean isAnnotationsActivated(int handle)
            throws ViewEngineException;

    @Override
    public native boolean loadAnnotations(int iveHandle, String annotationsPath,
            String password) throws ViewEngineException;

    @Override
    public native boolean saveAnnotations(int iveHandle, String annotationsPath,
            String password) throws ViewEngineException;

    @Override
    public native void setAnnotationsCurrentImageStampData(int docHandle,
            String imageStampPath, double rotation) throws ViewEngineException;

    @Override
    public native void setAnnotationsCurrentLineWidth(int docHandle,
            int lineWidth) throws ViewEngineException;

    @Override
    public native int getAnnotationsCurrentLineWidth(int docHandle)
            throws ViewEngineException;

    @Override
    public native void setAnnotationsCurrentLineStyle(int docHandle,
            int lineStyle) throws ViewEngineException;

    @Override
    public native int getAnnotationsCurrentLineStyle(int docHandle)
            throws ViewEngineException;

    /**
     * Takes an annotationManagerHandle, where its neighbours take a document handle.
     */
    @Override
    public native int getAnnotationsSecurityUICapabilities(int annotationManagerHandle)
            throws ViewEngineException;

    @Override
    public native boolean isAnnotationsCreationAllowed(int docHandle,
            int annotationType) throws ViewEngineException;

    /**
     * Paired with getNextAnnotationOnPage, which takes no page number, so Java does not pass the
     * page again on later calls.
     */
    @Override
    public native int getFirstAnnotationOnPage(int iveHandle, int pageNum)
            throws ViewEngineException;

    @Override
    public native int getNextAnnotationOnPage(int iveHandle)
            throws ViewEngineException;

    @Override
    public native int getAnnotationList(int iveHandle)
            throws ViewEngineException;

    @Override
    public native int getAnnotationsOnAllPagesList(int docHandle)
            throws ViewEngineException;

    /**
     * Master switch for annotation display. The per-kind toggles below each have a matching
     * getter.
     */
    @Override
    public native void setAnnotationsDisplayOnOff(int handle,
            boolean displayMode) throws ViewEngineException;

    @Override
    public native boolean getAnnotationsDisplayOnOff(int handle)
            throws ViewEngineException;

    @Override
    public native void setShowAreaAnnotations(int docHandle,
            boolean displayOnOff) throws ViewEngineException;

    @Override
    public native void setShowCoveringAreaAnnotations(int docHandle,
            boolean displayOnOff) throws ViewEngineException;

    @Override
    public native void setShowPostItAnnotations(int docHandle,
            boolean displayOnOff) throws ViewEngineException;

    @Override
    public native void setShowStampAnnotations(int docHandle,
            boolean displayOnOff) throws ViewEngineException;

    @Override
    public native void setShowLineAnnotations(int docHandle, boolean displayOnOff)
            throws ViewEngineException;

    @Override
    public native void setShowImageAnnotations(int docHandle,
            boolean displayOnOff) throws ViewEngineException;

    @Override
    public native void setShowTextAnnotations(int docHandle, boolean displayOnOff)
            throws ViewEngineException;

    @Override
    public native void setShowImageStampAnnotations(int docHandle,
            boolean displayOnOff) throws ViewEngineException;

    @Override
    public native boolean getShowAreaAnnotations(int docHandle)
            throws ViewEngineException;

    @Override
    public native boolean getShowCoveringAreaAnnotations(int docHandle)
            throws ViewEngineException;

    @Override
    public native boolean getShowPostItAnnotations(int docHandle)
            throws ViewEngineException;

    @Override
    public native boolean getShowStampAnnotations(int docHandle)
            throws ViewEngineException;

    @Override
    public native boolean getShowLineAnnotations(int docHandle)
            throws ViewEngineException;

    @Override
    public native boolean getShowImageAnnotations(int docHandle)
            throws ViewEngineException;

    @Override
    public native boolean getShowTextAnnotations(int docHandle)
            throws ViewEngineException;

    @Override
    public native boolean getShowImageStampAnnotations(int docHandle)
            throws ViewEngineException;

    @Override
    public native void setAnnotationsNoChangeMode(int docHandle, boolean noChange)
            throws ViewEngineException;

    @Override
    public native boolean getAnnotationsNoChangeMode(int docHandle)
            throws ViewEngineException;

    /**
     * Path-based image stamp; the FromBuffer variant below takes the same position, rotation and
     * flags with bytes instead of a filename.
     */
    @Override
    public native int createImageStampAnnotation(int docHandle,
            int destinationPage, int x, int y, String filename, double rotation,
            boolean transparency, boolean print) throws ViewEngineException;

    @Override
    public native int createImageStampAnnotationFromBuffer(int docHandle,
            int destinationPage, int x, int y, byte[] imageBuffer, double rotation,
            boolean transparency, boolean print) throws ViewEngineException;

    @Override
    public native int createLineAnnotation(int docHandle, int destinationPage,
            int x1, int y1, int x2, int y2, int red, int green, int blue,
            int lineStyle, int lineWidth, boolean transparency, boolean print)
            throws ViewEngineException;

    /**
     * arrowStartX and arrowStartY name the first point and x2, y2 the second. Head style and
     * position are extra ints, unlike createLineAnnotation.
     */
    @Override
    public native int createArrowAnnotation(int docHandle, int destinationPage,
            int arrowStartX, int arrowStartY, int x2, int y2, int red, int green,
            int blue, int lineStyle, int lineWidth, int arrowHeadStyle, int arrowHeadPos,
            boolean transparency, boolean print) throws ViewEngineException;

    @Override
    public native int createStickyNoteAnnotation(int docHandle,
            int destinationPage, int x, int y, String text,
            boolean transparency, boolean print) throws ViewEngineException;

    @Override
    public native int createTextAnnotation(int docHandle, int destinationPage,
            int x, int y, String text, int red, int green, int blue,
            boolean bold, boolean italic, boolean underline, int pitch, int height, int weight, int orientation, int options,
            int textOrientation, boolean antiAliasing, double rotation, String fontName, boolean transparency,
            boolean print) throws ViewEngineException;

    /**
     * Signature matches createTextAnnotation exactly; only the native entry point differs.
     */
    @Override
    public native int createStampAnnotation(int docHandle, int destinationPage,
            int x, int y, String text, int red, int green, int blue,
            boolean bold, boolean italic, boolean underline, int pitch, int height, int weight, int orientation, int options,
            int textOrientation, boolean antiAliasing, double rotation, String fontName, boolean transparency,
            boolean print) throws ViewEngineException;

    @Override
    public native boolean deleteAllAnnotations(int docHandle) throws ViewEngineException;

    /**
     * Paired with getAnnotationsNextPageList, which takes only the handle, just as
     * getFirstAnnotation is paired with getNextAnnotation below.
     */
    @Override
    public native int getAnnotationsFirstPageList(int handle) throws ViewEngineException;

    @Override
    public native int getAnnotationsNextPageList(int handle) throws ViewEngineException;

    @Override
    public native int getFirstAnnotation(int handle) throws ViewEngineException;

    @Override
    public native int getNextAnnotation(int handle) throws ViewEngineException;

    @Override
    public native void executePreviewUpdate(int handle, int position) throws ViewEngineException;

    @Override
    public native void invalidatePage(int handle, int pageNumber) throws ViewEngineException;

    @Override
    public native void setSuppressRedrawDocViews(int handle, boolean suppressRedraw) throws ViewEngineException;

    @Override
    public native boolean getSuppressRedrawDocViews(int handle) throws ViewEngineException;

    /**
     * Returns an int. addPageToOverlay below takes an int overlayHandle.
     */
    @Override
    public native int addOverlayFromPath(int iveHandle, String filePath) throws ViewEngineException;
    
    @Override
    public native int addOverlayFromDocument(int iveHandle, int docHandle, int page) throws ViewEngineException;
    
    @Override
    public native void addPageToOverlay(int iveHandle, int overlayHandle, int sourcePage, int destPage, int property, boolean preview) throws ViewEngineException;
    
    @Override
    public native void clearAllOverlays(int iveHandle) throws ViewEngineException;

    
    /**
     * Set once by the constructor and used by every forwarding method below. A null value surfaces
     * as NullPointerException only when one of them runs.
     */
    private Document document;

    public NativeDocument(Document document) {
        this.document = document;
    }

    // Sums the values of the given flags; null selects the default mode.
    private static int getCaptureModeNumeric(EnumSet<CaptureFlag> captureMode) {
        // null selects DEFAULT, but an empty set falls through to the loop and yields 0, so null
        // and empty are not equivalent.
        if (captureMode == null)
            return CaptureFlag.DEFAULT.getCaptureValue();

        int returnMode = 0;

        // EnumSet holds each flag at most once, so no value is counted twice. The sum matches a
        // bit mask only if every capture value is a distinct bit; for example, values 1 and 4 give
        // 5.
        for (CaptureFlag flag : captureMode)
            returnMode += flag.getCaptureValue();

        return returnMode;
    }

    @Override
    public String captureText(int handle, int sourcePageNumber,
            VERectangle selectionSize, int internalWidthFactor,
            EnumSet<CaptureFlag> captureMode, int captureOption) throws ViewEngineException {

        int captureModeNumeric = getCaptureModeNumeric(captureMode);

        // Passes origin and size rather than two corners. A null selectionSize throws
        // NullPointerException before any native call.
        return captureTextEx(handle, sourcePageNumber, selectionSize.getX(),
                selectionSize.getY(), selectionSize.getWidth(),
                selectionSize.getHeight(), internalWidthFactor,
                captureModeNumeric, captureOption);
    }

    /**
     * All eight ints reach Document unchanged; no parameter is interpreted here.
     */
    public void annotationOperation(int docHandle, int annotationOperation,
            int selectionType, int destinationPage, int parameter1,
            int parameter2, int parameter3, int parameter4) {
        this.document.annotationOperation(docHandle, annotationOperation, selectionType, destinationPage, parameter1, parameter2, parameter3, parameter4);
    }

    public void updatePreview(int docHandle) {
        this.document.updatePreview(docHandle);
    }

    /**
     * No-argument Java overload, distinct from the native updateDocument(int) above; it calls
     * Document without a handle.
     */
    public void updateDocument() {
        this.document.updateDocument();
    }

    /**
     * Returns the long from Document.getDocPonentPageHandleFromCallback unchanged.
     */
    public long getDocPonentPageHandle(int page) {
        return this.document.getDocPonentPageHandleFromCallback(page);
    }

    public boolean showProtectedMessage()
    {
        return this.document.showProtectedMessage();
    }

    /**
     * Protected, so subclasses can call it; the PasswordReply comes back from Document unchanged.
     */
    protected PasswordReply getPassword() {
        return document.getPassword();
    }
}
