/*
 * Declares the calls behind a document. Each of the three open methods needs a display machine
 * handle and returns a document handle. That handle then comes first in the annotation, page, text
 * capture, access, printing, preview and overlay calls until closeHandle releases it. Each
 * annotation creator returns the new annotation's own int handle. Annotations are read one at a
 * time through first/next pairs that take the handle from the previous step. Every method may
 * throw ViewEngineException.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.CaptureFlag;
import ch.ixleno.jviewengine.enums.PrintPageAreaMode;

import java.util.EnumSet;

interface INativeDocument
{
    void closeHandle(int handle) throws ViewEngineException;
    /**
     * openDocument needs both a display machine handle and a document context handle, so both must
     * be open first. The unnamed int and boolean flags have no names to check against, so they
     * must be passed in exactly this order.
     */
    int openDocument(int displayMachineHandle, int documentContextHandle, String path, String password, int dummy1, 
                             boolean dummy, boolean dummy2, boolean dummy3, boolean dummy4, boolean dummy5, String user, String language, boolean dummy6) throws ViewEngineException;
    /**
     * Opens a document tied to an existing view handle instead of a file path.
     */
    int openPreviewDocument(int displayMachineHandle, int viewHandle, boolean dummy1) throws ViewEngineException;
    /**
     * Opens a document from data given as a long value, an int size and a docKind code, instead of
     * from a path.
     */
    int openToolkitDocument(int displayMachineHandle, int docKind, long docData, int size, boolean dummy) throws ViewEngineException;
    /**
     * Both area creators give the region as start and end coordinates on one page and the color as
     * three ints. They return the new annotation's handle.
     */
    int createAreaAnnotation(int documentHandle, int page, int start_x, int start_y, int end_x, int e_y, int red, int green, int blue, boolean visible, boolean dummy) throws ViewEngineException;
    int createCoveringAreaAnnotation(int documentHandle, int page, int start_x, int start_y, int end_x, int e_y, int red, int green, int blue, boolean a, boolean b)throws ViewEngineException;
    /**
     * Image annotations come in two forms: this one reads from a file path, and
     * createImageAnnotationFromBuffer takes the bytes directly. Apart from that source argument,
     * the two argument lists match.
     */
    int createImageAnnotation(int documentHandle, int page, int width, int height, int a, int b, String path, double c, boolean dummy1, boolean dummy2)throws ViewEngineException;
    int createImageAnnotationFromBuffer(int documentHandle, int page, int width, int height, int p3, int p4, byte[] bytes, double p5, boolean p6, boolean p7)throws ViewEngineException;
    int createStickyNoteAnnotation(int documentHandle, int page, int x, int y, String text, boolean protectedFlag, boolean visible)throws ViewEngineException;
    int createLineAnnotation(int documentHandle, int page, int start_x, int start_y, int end_x, int end_y, int red, int green, int blue, int line_width, int line_style, boolean mode, boolean visible)throws ViewEngineException;
    int createArrowAnnotation(int documentHandle, int page, int x1, int y1, int x2, int y2, int cap_length, int cap_width, int ptr_length, int ptr_width, int red, int green, int blue, boolean up, boolean down)throws ViewEngineException;
    /**
     * Same path-or-buffer pair as the image annotations, but placed at a single x/y point with a
     * rotation angle instead of a width and height.
     */
    int createImageStampAnnotation(int documentHandle, int page, int x, int y, String path, double rotationAngle, boolean mode1, boolean mode2)throws ViewEngineException;
    int createImageStampAnnotationFromBuffer(int documentHandle, int page, int x, int y, byte[] objectBlock, double rotationAngle, boolean mode1, boolean mode2)throws ViewEngineException;
    /**
     * Text and stamp annotations take the same long argument list: position, text, shade, maximum
     * extent, style flags, two RGB triples, inflap, rotation, font name, and tooltip and
     * visibility flags.
     */
    int createTextAnnotation(int documentHandle, int page, int x, int y, String text, int shadeValue, int max_x, int max_y, boolean proportional, boolean roundedCorners, boolean attachPoint, int red1, int green1, int blue1, int red2, int green2, int blue2, boolean inflap, double rotation, String fontName, boolean toolTip, boolean visible)throws ViewEngineException;
    int createStampAnnotation(int documentHandle, int page, int x, int y, String text, int shadeValue, int max_x, int max_y, boolean proportional, boolean roundedCorners, boolean attachPoint, int red1, int green1, int blue1, int red2, int green2, int blue2, boolean inflap, double rotation, String fontName, boolean toolTip, boolean visible)throws ViewEngineException;
    boolean deleteAllAnnotations(int documentHandle)throws ViewEngineException;
    boolean isAnnotationsActivated(int documentHandle)throws ViewEngineException;
    /**
     * Loading and saving both take a path and a type string and report the outcome as a boolean.
     */
    boolean loadAnnotations(int documentHandle, String path, String type) throws ViewEngineException;
    boolean saveAnnotations(int documentHandle, String path, String type) throws ViewEngineException;
    /**
     * The current line width and line style are stored per document handle and can be read back
     * with their getters. The image stamp data has only a setter here.
     */
    void setAnnotationsCurrentImageStampData(int documentHandle, String path2, double rotationAngle) throws ViewEngineException;
    void setAnnotationsCurrentLineWidth(int documentHandle, int lineWidth) throws ViewEngineException;
    int getAnnotationsCurrentLineWidth(int documentHandle) throws ViewEngineException;
    void setAnnotationsCurrentLineStyle(int documentHandle, int lineStyle) throws ViewEngineException;
    int getAnnotationsCurrentLineStyle(int documentHandle) throws ViewEngineException;
    int getAnnotationsSecurityUICapabilities(int documentHandle)throws ViewEngineException;
    boolean isAnnotationsCreationAllowed(int documentHandle, int annotationType)throws ViewEngineException;
    /**
     * Walks the annotations on one page. The first call takes the document and page, and each
     * following call takes only the annotation handle returned by the previous step.
     */
    int getFirstAnnotationOnPage(int documentHandle, int page)throws ViewEngineException;
    int getNextAnnotationOnPage(int annotationHandle)throws ViewEngineException;
    /**
     * Each list call takes an int handle and returns another int handle. getFirstAnnotation and
     * getNextAnnotation follow the same step-by-handle pattern as the page walk.
     */
    int getAnnotationList(int annotationHandle)throws ViewEngineException;
    int getAnnotationsOnAllPagesList(int annotationHandle)throws ViewEngineException;
    int getAnnotationsFirstPageList(int annotationHandle)throws ViewEngineException;
    int getAnnotationsNextPageList(int annotationHandle)throws ViewEngineException;
    int getFirstAnnotation(int annotationHandle)throws ViewEngineException;
    int getNextAnnotation(int annotationHandle)throws ViewEngineException;
    /**
     * A master display switch, separate from the per-type show flags below.
     */
    void setAnnotationsDisplayOnOff(int documentHandle, boolean display)throws ViewEngineException;
    boolean getAnnotationsDisplayOnOff(int documentHandle)throws ViewEngineException;
    /**
     * One set/get pair for each of eight annotation types: area, covering area, post-it, stamp,
     * line, image, text and image stamp.
     */
    void setShowAreaAnnotations(int documentHandle, boolean show)throws ViewEngineException;
    void setShowCoveringAreaAnnotations(int documentHandle, boolean show)throws ViewEngineException;
    void setShowPostItAnnotations(int documentHandle, boolean show)throws ViewEngineException;
    void setShowStampAnnotations(int documentHandle, boolean show)throws ViewEngineException;
    void setShowLineAnnotations(int documentHandle, boolean show)throws ViewEngineException;
    void setShowImageAnnotations(int documentHandle, boolean show)throws ViewEngineException;
    void setShowTextAnnotations(int documentHandle, boolean show)throws ViewEngineException;
    void setShowImageStampAnnotations(int documentHandle, boolean show)throws ViewEngineException;
    boolean getShowAreaAnnotations(int documentHandle)throws ViewEngineException;
    boolean getShowCoveringAreaAnnotations(int documentHandle)throws ViewEngineException;
    boolean getShowPostItAnnotations(int documentHandle)throws ViewEngineException;
    boolean getShowStampAnnotations(int documentHandle)throws ViewEngineException;
    boolean getShowLineAnnotations(int documentHandle)throws ViewEngineException;
    boolean getShowImageAnnotations(int documentHandle)throws ViewEngineException;
    boolean getShowTextAnnotations(int documentHandle)throws ViewEngineException;
    boolean getShowImageStampAnnotations(int documentHandle)throws ViewEngineException;
    void setAnnotationsNoChangeMode(int documentHandle, boolean noChange)throws ViewEngineException;
    boolean getAnnotationsNoChangeMode(int documentHandle)throws ViewEngineException;
    /**
     * The page count can be both read and written on the document handle.
     */
    int getNumberOfPages(int documentHandle)throws ViewEngineException;
    void setNumberOfPages(int documentHandle, int numberOfPages)throws ViewEngineException;
    /**
     * Two overloads: one takes the capture region as plain ints, the other as a VERectangle with
     * an EnumSet of CaptureFlag. Both return the captured text as a String.
     */
    String captureText(int documentHandle, int startPage, int y2, int startx, int endx,int endy)throws ViewEngineException;
    String captureText(int documentHandle, int startPage, VERectangle captureRect, int y2, EnumSet<CaptureFlag> captureFlags, int x3)throws ViewEngineException;
    void setDocumentUser(int documentHandle, String user)throws ViewEngineException;
    /**
     * accessCheck returns a boolean, while checkAccessInfo returns nothing.
     */
    boolean accessCheck(int documentHandle, String password, int size)throws ViewEngineException;
    void checkAccessInfo(int documentHandle, String password)throws ViewEngineException;
    boolean getDocumentIsLoading(int documentHandle)throws ViewEngineException;
    boolean printingAllowed(int documentHandle)throws ViewEngineException;
    /**
     * Rotation is kept per page, so both the setter and the getter take a page number.
     */
    void setPageRotation(int documentHandle, int page, int rotation)throws ViewEngineException;
    int getPageRotation(int documentHandle, int page)throws ViewEngineException;
    void addSelectedPage(int documentHandle, int page)throws ViewEngineException;
    String getDocumentType(int documentHandle, int page)throws ViewEngineException;
    String getDocumentSubType(int documentHandle, int page)throws ViewEngineException;
    void invalidatePage(int documentHandle, int page)throws ViewEngineException;
    void redrawAttachedViews(int documentHandle)throws ViewEngineException;
    void updateDocument(int documentHandle) throws ViewEngineException;

	/**
	 * Prints one page into a GraphicsContextWrapper. The area is given by left, right, top and
	 * bottom bounds and read according to a PrintPageAreaMode. The remaining int and boolean flags
	 * are positional and unnamed.
	 */
	void printPage(int documentHandle, GraphicsContextWrapper graphicsContext, int pageNumber,
			int left, int right, int top, int bottom, int bool1, int bool2, PrintPageAreaMode areaMode, boolean bool3,
			boolean bool4, boolean bool5, boolean bool6, boolean bool7, boolean bool8) throws ViewEngineException;

	/**
	 * Takes a page number along with the handle.
	 */
	void executePreviewUpdate(int handle, int page)  throws ViewEngineException;

	/**
	 * The redraw suppression flag is a set/get pair like the other settings.
	 */
	void setSuppressRedrawDocViews(int handle, boolean suppress) throws ViewEngineException;
    boolean getSuppressRedrawDocViews(int handle) throws ViewEngineException;

    //overlay functions
    /**
     * add an overlay
     */
    int addOverlayFromPath(int docHandle, String path) throws ViewEngineException;
    /**
     * Builds an overlay from a page of another open document. Like addOverlayFromPath, it returns
     * an overlay handle, which addPageToOverlay then uses to put a source page onto a target page.
     */
    int addOverlayFromDocument(int docHandle, int sourceDocHandle, int sourcePageNumber) throws ViewEngineException;
    void addPageToOverlay(int docHandle, int overlayHandle, int sourceDocHandle, int sourcePageNumber, int targetPageNumber, boolean remove3D) throws ViewEngineException;
    /**
     * Acts on all overlays of the document at once, taking only the document handle.
     */
    void clearAllOverlays(int docHandle) throws ViewEngineException;
}
