package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.AnnotationMouseEvent;
import ch.ixleno.jviewengine.enums.AnnotationType;
import ch.ixleno.jviewengine.enums.PageLayout;
import ch.ixleno.jviewengine.enums.PageMode;
import ch.ixleno.jviewengine.enums.ToolMode;
import ch.ixleno.jviewengine.enums.ZoomValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A View is the JViewEngine class responsible for displaying a document.
 * <p>
 * 
 * The actual display aspects of an underlying object capable of showing
 * documents is abstracted by the IConcreteView interface. When a view object is
 * assigned a document via the setDocument method, the ViewEngine will create a
 * component that can be displayed on the panel associated with its
 * IConcreteView implementation.
 * 
 * @see ch.ixleno.jviewengine.Document#setContainedView(View view)
 * 
 * @see IConcreteView
 */

public class View {
	private Document document;
	private ViewEngineView viewEngineView;

	private IConcreteView concreteView;

	/**
	 * Static: one current view is shared by all View instances. close() clears it only if this
	 * instance is the one set.
	 */
	private static View currentView;

	private ArrayList<AnnotationViewEventListener> annotationListeners = new ArrayList<AnnotationViewEventListener>();
	private List<IRectangleSelectedListener> rectangleSelectedListeners = new ArrayList<IRectangleSelectedListener>();

	/**
	 * Static settings shared by every view, changed only through setScrollWindowInformation.
	 */
	static boolean displayNumberOfPagesInScrollWindow = false;
	static String scrollWindowFormatString = "Pages: %d";

	/**
	 * Creates a view.
	 * 
	 * @param concreteView
	 *            A class implementing the IConcreteView interface.
	 */
	public View(IConcreteView concreteView) {
		super();
		this.concreteView = concreteView;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		close();
	}

	/**
	 * Sets the cursor to a predefined cursor type.
	 * 
	 * @param cursorType
	 *            Type of cursor to display.
	 * */

	public void setCursor(int cursorType) {
		concreteView.setCursor(cursorType);
	}

	/**
	 * Returns the document being displayed by this view.
	 * 
	 * @return The document displayed in this view.
	 */
	public Document getDocument() {
		return document;
	}

	/**
	 * Returns 0 when there is no engine view; ThumbView.reset treats 0 as "do not create a thumb
	 * engine view".
	 */
	int getHandle() {
		if (viewEngineView == null) {
			return 0;
		} else {
			return viewEngineView.handle;
		}
	}

	ViewEngineView getViewEngineView() {
		return viewEngineView;
	}

	/**
	 * Queries whether the view was closed completely or not.
	 * 
	 * @return True, if this view had been closed completely, false otherwise
	 */
	public boolean isClosed() {
		if (viewEngineView == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets the document to show in the view.
	 * 
	 * @param document
	 *            The document to show in the view.
	 * @throws ViewEngineException
	 */
	public void setDocument(Document document) throws ViewEngineException {
		// Uses equals, so a different but equal document is also ignored. Assigning null while a
		// document is set does not return here.
		if (this.document != null && this.document.equals(document)) {
			return;
		}

		// Detaches from the old document before the engine view is closed, while the engine view
		// can still be used for that call.
		if (this.document != null && viewEngineView != null) {
			viewEngineView.removeViewFromDocument();
		}

		// Closes the engine view when clearing the document or replacing one; resetDocument calls
		// emptyView again, which is a no-op after this.
		if ((document == null || this.document != null) && viewEngineView != null) {
			emptyView();
		}

		this.document = document;
		resetDocument();
	}

	/**
	 * Sets this view as the current view. If other views already are current,
	 * they will be replaced by this view.
	 * 
	 * @throws ViewEngineException
	 */
	public void setAsCurrentView() throws ViewEngineException {
		// Recorded even without an engine view; the engine is told only when one exists.
		currentView = this;

		if (viewEngineView != null) {
			viewEngineView.setAsCurrentView();
		}
	}

	/**
	 * Returns the view that was set as the current view.
	 * 
	 * @return The view that was set as the current view.
	 * @throws ViewEngineException
	 */
	public static View getCurrentView() throws ViewEngineException {
		return currentView;
	}

	/**
	 * Empties the view.
	 * 
	 * @throws ViewEngineException
	 */
	public void close() throws ViewEngineException {
		// Cleared so getCurrentView never returns a closed view that was current.
		if (currentView == this) {
			currentView = null;
		}

		if (viewEngineView != null) {
			viewEngineView.close();
			viewEngineView = null;
		}

		// After close the concrete view is null, so later calls that use concreteView without a
		// check, such as setCursor or the scroll setters, throw NullPointerException. update()
		// checks for null first.
		if (concreteView != null) {
			concreteView = null;
		}
	}

	/**
	 * Returns the page number of the currently displayed page of this view.
	 * 
	 * @return The page number of the current page, or 0 if the view has no
	 *         document set.
	 * @throws ViewEngineException
	 */
	public int getCurrentPageNumber() throws ViewEngineException {
		if (viewEngineView == null) {
			return 0;
		} else {
			return viewEngineView.getCurrentPageNumber();
		}
	}

	/**
	 * Returns the zoom factor currently set for the view.
	 * 
	 * @return ZoomValue.ZOOMFACTOR is returned if no special zoom value has
	 *         been set, i.e. getZoomFactor should be called to find out the
	 *         actual zoom factor, and null otherwise or if the view has no
	 *         document set.
	 * @throws ViewEngineException
	 */
	public ZoomValue getSpecialZoomFactor() throws ViewEngineException {
		if (viewEngineView == null) {
			return null;
		}

		return viewEngineView.getSpecialZoomFactor();
	}

	/**
	 * Returns the zoom factor at which the view is currently showing the
	 * document. Note: to set the zoom factor, you call view's setZoomFactor.
	 * 
	 * @return A double value representing the current zoom factor, or 0 if the
	 *         view has no document set.
	 * @throws ViewEngineException
	 */
	public double getZoomFactor() throws ViewEngineException {
		if (viewEngineView == null) {
			return 0.0;
		} else {
			return viewEngineView.getZoomFactor();
		}
	}

	/**
	 * Changes the zoom factor at which the view displays the document.
	 * 
	 * @param zoomFactor
	 *            A double value representing the new zoom factor at which the
	 *            view should display the document.
	 * @throws ViewEngineException
	 */
	public void setZoomFactor(double zoomFactor) throws ViewEngineException {
		// Without an engine view nothing happens and no refresh is done. The ZoomValue overload
		// below never refreshes.
		if (viewEngineView == null) {
			return;
		}

		viewEngineView.setZoomFactor(zoomFactor);
		concreteView.refreshDisplay();
	}

	/**
	 * Changes the zoom factor at which the view displays the document to a
	 * predetermined factor.
	 * 
	 * @param zoomFactor
	 *            The new zoom factor at which the view should display the
	 *            document. (see ZoomValue)
	 * @throws ViewEngineException
	 */
	public void setZoomFactor(ZoomValue zoomFactor) throws ViewEngineException {
		if (viewEngineView != null) {
			viewEngineView.setZoomFactor(zoomFactor);
		}
	}

	/**
	 * Selects a new tool for the view. Only one such tool can be active at any
	 * one time.
	 * 
	 * @param toolMode
	 *            The desired tool mode.
	 * @throws ViewEngineException
	 */
	public void setToolMode(ToolMode toolMode) throws ViewEngineException {
		if (viewEngineView != null) {
			viewEngineView.setToolMode(toolMode);
		}
	}

	/**
	 * Queries which tool is currently selected in the view.
	 * 
	 * @return The currently selected mode.
	 * @throws ViewEngineException
	 */
	public ToolMode getToolMode() throws ViewEngineException {
		if (viewEngineView == null) {
			return null;
		} else {
			return viewEngineView.getToolMode();
		}
	}

	/**
	 * Disabling redrawing allows operations by the ViewEngine on large
	 * documents to be performed without the view needlessly trying to
	 * constantly display this. Some methods (the ones which change the current
	 * page, the zoom level, the selected tool), must see this property set to
	 * off, while others (insert/delete items) must see it set to on in order to
	 * guarantee that the view components are aware of the operation they were
	 * in. When you call methods that require redraw mode to be on, make sure
	 * that it is the ViewEngine's default.
	 * 
	 * @param drawMode
	 *            Set this to true if you want redrawing to work again.
	 * 
	 * @throws ViewEngineException
	 */
	public void setRedrawMode(boolean drawMode) throws ViewEngineException {
		if (viewEngineView != null) {
			viewEngineView.setRedrawMode(drawMode);
		}
	}

	/**
	 * Gets whether the view is in redraw mode or not.
	 * 
	 * @see #setRedrawMode(boolean drawMode)
	 * 
	 * @return The status of the redraw mode.
	 * @throws ViewEngineException
	 */
	public boolean getRedrawMode() throws ViewEngineException {
		// Unlike most getters there is no null check here, so this throws when the view has no
		// engine view.
		return viewEngineView.getRedrawMode();
	}

	/**
	 * Sets the coordinates of the top-left corner of the display area (in the
	 * view's concrete implementation) in relation to the top-left of the upper
	 * left page in the view.
	 * 
	 * @param displayOffset
	 *            A point expressing the offset of the top-left corner of the
	 *            view display area with regards to the upper page's top-left
	 *            corner.
	 * @param doRedraw
	 *            Set this to true if the view should be immediately redrawn.
	 * @throws ViewEngineException
	 */
	public void setDisplayOffset(VEPoint displayOffset, boolean doRedraw) throws ViewEngineException {
		if (viewEngineView != null) {
			viewEngineView.setDisplayOffset(displayOffset, doRedraw);
		}
	}

	/**
	 * Returns the coordinates of the top-left corner of the display area (in
	 * the view's concrete implementation) in relation to the top-left of the
	 * upper left page in the view.
	 * 
	 * @return The offset of the view (top-left corner of the displayed portion)
	 *         with regards to the top-left corner of the upper left page, or
	 *         null if the view has no document set.
	 * @throws ViewEngineException
	 */
	public VEPoint getDisplayOffset() throws ViewEngineException {
		if (viewEngineView == null) {
			return null;

		} else {
			return viewEngineView.getDisplayOffset();
		}
	}

	/**
	 * Sets the current page scroll position.
	 * 
	 * @param pagePosition
	 *            A point, of which the x coordinate represents the page number
	 *            at which the center of the view should fall, and the y
	 *            coordinate represents a fraction expressed between 0 and 100,
	 *            which represents the vertical position on the page. 0 means
	 *            right on top of the page, 100 right at its bottom.
	 * @return The center position that was achievable given the desired page
	 *         position. For instance, passing a page index of 0 and y fraction
	 *         of 50 will move the document so that the center of the top page
	 *         centers the view. The center position will then contain [ (top
	 *         page width)/2 - doc width)/2 , 0 ].
	 * @throws ViewEngineException
	 */
	public VEPoint setPagePosition(VEPoint pagePosition) throws ViewEngineException {
		if (viewEngineView == null) {
			return null;
		}

		return viewEngineView.setPagePosition(pagePosition);
	}

	/**
	 * Gets the page position for the current scrolled position.
	 * 
	 * @see #setPagePosition(VEPoint)
	 * @return The page position for the current scrolled position, in a point
	 *         of which the x coordinate holds the page index of the page
	 *         centered on the view (or the first page if the center is past the
	 *         page's left or right margin), and the y coordinate holds a
	 *         fraction between 0 and 100, which represents the vertical
	 *         position on the page. 0 means right on top of the page, 100 right
	 *         at its bottom, or null if the view has no document set.
	 * @throws ViewEngineException
	 */
	public VEPoint getPagePosition() throws ViewEngineException {
		if (viewEngineView == null) {
			return null;
		} else {
			return viewEngineView.getPagePosition();
		}
	}

	/**
	 * Allows control over the view's ability to display highlighted items and
	 * the color in which field items are displayed. Default is false. Use
	 * VEColors to retrieve values for a color object.
	 * 
	 * @param enableFieldHighlight
	 *            Enables field item highlighting on hover.
	 * @param fieldHighlightColor
	 *            The color to use for field item highlighting.
	 * @throws ViewEngineException
	 */
	public void setItemHoverData(boolean enableFieldHighlight, VEColor fieldHighlightColor)
			throws ViewEngineException {
		if (viewEngineView != null) {
			viewEngineView.setItemHoverData(enableFieldHighlight, fieldHighlightColor);
		}
	}

	/**
	 * Adds a new AnnotationViewEventListener to this View.
	 * 
	 * @param listener
	 *            A class which implements the interface AnnotationViewEventListener
	 */
	public void addAnnotationViewEventListener(AnnotationViewEventListener listener) {
		annotationListeners.add(listener);
	}

	/**
	 * Removes a previously attached AnnotationViewEventListener from this
	 * View.
	 * 
	 * @param listener
	 *            The listener to be removed.
	 */

	public void removeAnnotationViewEventListener(AnnotationViewEventListener listener) {
		annotationListeners.remove(listener);
	}

	/**
	 * Adds a new RectangleSelectedListener to this View.
	 * 
	 * @param listener
	 *            A class which implements the interface IRectangleSelectedListener
	 */
	public void addRectangleSelectedListener(IRectangleSelectedListener listener) {
		rectangleSelectedListeners.add(listener);
	}

	/**
	 * Removes a previously attached RectangleSelectedListener from this
	 * View.
	 */
	public void removeRectangleSelectedListener(IRectangleSelectedListener listener) {
		rectangleSelectedListeners.remove(listener);
	}

	void fireAnnotationMouseEvent(int internalAnnotationFieldHandle, int typeValue, int eventType,
			int modifiers, int x, int y, int width, int height) {
		// Iterates over a copy so listeners can add or remove themselves during the callback.
		ArrayList<AnnotationViewEventListener> listenersCopy = new ArrayList<AnnotationViewEventListener>(
				annotationListeners);

		// eventType is used as an ordinal into AnnotationMouseEvent; out-of-range values throw
		// ArrayIndexOutOfBoundsException. Events other than ENTER and LEAVE create the annotation
		// but notify no listener.
		AnnotationMouseEvent event = AnnotationMouseEvent.values()[eventType];
		AnnotationType type = AnnotationType.fromInt(typeValue);
		Annotation annotationField = Annotation.createAnnotationFromType(
				getDocument(), internalAnnotationFieldHandle, type);

		VERectangle fbox = new VERectangle(x, y, width, height);

		for (AnnotationViewEventListener listener : listenersCopy) {
			switch (event) {
			case ENTER:
				listener.annotationHoverEnter(annotationField, fbox, modifiers);
				break;
			case LEAVE:
				listener.annotationHoverLeave(annotationField, fbox, modifiers);
				break;
			}
		}
	}

	void fireAnnotationSelectionEvent(int internalAnnotationFieldHandle, int typeValue,
			int pageIndex, int x, int y, int width, int height) {
		ArrayList<AnnotationViewEventListener> listenersCopy = new ArrayList<AnnotationViewEventListener>(
				annotationListeners);

		// A handle of -1 signals deselection: listeners receive null annotation, null box and page
		// -1.
		if (internalAnnotationFieldHandle == -1) {
			for (AnnotationViewEventListener listener : listenersCopy) {
				listener.annotationSelected(null, null, -1);
			}
		} else {
			AnnotationType type = AnnotationType.fromInt(typeValue);
			Annotation annotationField = Annotation.createAnnotationFromType(
					getDocument(), internalAnnotationFieldHandle, type);

			VERectangle fbox = new VERectangle(x, y, width, height);

			for (AnnotationViewEventListener listener : listenersCopy) {
				listener.annotationSelected(annotationField, fbox, pageIndex);
			}
		}
	}

	private void emptyView() throws ViewEngineException {
		if (viewEngineView != null) {
			viewEngineView.close();
			viewEngineView = null;
		}
	}

	private void resetDocument() throws ViewEngineException {
		if (document == null) {
			updateView();
		} else {
			// Any previous engine view is closed before a new one is created for the document, so
			// at most one is alive.
			emptyView();

			viewEngineView = concreteView.createViewEngineView(document);
			concreteView.refreshDisplay();

		}
	}

	public void updateView() {
		update();
	}

	/**
	 * Update the view's display.
	 */
	public void update() {
		if (concreteView != null) {
			concreteView.repaintDisplay();
		}
	}

	void setScrollInfoHorz(int rangeH, int pageSizeH) {
		concreteView.setScrollInfoHorz(rangeH, pageSizeH);
	}

	void setScrollInfoVert(int rangeV, int pageSizeV) {
		concreteView.setScrollInfoVert(rangeV, pageSizeV);
	}

	void setScrollPosHorz(int posH) {
		concreteView.setScrollPosHorz(posH);
	}

	void setScrollPosVert(int posV) {
		concreteView.setScrollPosVert(posV);
	}

	boolean hoverOverDocponentItem(int pageNumber, long docponentItemHandle,
			int modifiers) {
		return concreteView.hoverOverDocponentItem(pageNumber,
				docponentItemHandle, new ModifierKeys(modifiers));
	}

	boolean clickDocponentItem(int pageNumber, long docponentItemHandle,
			int modifiers) {
		return concreteView.clickDocponentItem(pageNumber, docponentItemHandle,
				new ModifierKeys(modifiers));
	}

	boolean doubleClickDocponentItem(int pageNumber, long docponentItemHandle,
			int modifiers) {
		return concreteView.doubleClickDocponentItem(pageNumber,
				docponentItemHandle, new ModifierKeys(modifiers));
	}

	void rectangleSelected(int pageNumber, boolean collapsed, int x, int y,
			int width, int height) {
		// Iterates the live list with no copy, unlike the annotation events; changing the
		// listeners during the callback throws ConcurrentModificationException.
		for (IRectangleSelectedListener listener : rectangleSelectedListeners)
			listener.rectangleSelected(pageNumber, collapsed, x, y, width,
					height);
	}

	/**
	 * Goes to the pageNumber'th page in the view. If pageNumber is out of the
	 * bounds of the document, nothing will happen.
	 * 
	 * @param pageNumber
	 *            number of the page to go to
	 * 
	 * @param gotoMode
	 *            the way in which to go to the page
	 * @throws ViewEngineException
	 */
	public void goToPage(int pageNumber, PageMode gotoMode)
			throws ViewEngineException {
		if (viewEngineView != null) {
			// The mode is passed to the engine as its enum ordinal, so reordering PageMode changes
			// the meaning.
			viewEngineView.goToPage(pageNumber, gotoMode.ordinal());
		}
	}

	/**
	 * Go to the next page in the view.
	 * 
	 * @throws ViewEngineException
	 */
	public void gotoNextPage() throws ViewEngineException {
		if (viewEngineView != null) {
			// The page number is ignored for relative modes; 0 is passed as a filler.
			viewEngineView.goToPage(0, PageMode.PAGE_NEXT.ordinal());
		}
	}

	/**
	 * Go to the previous page in the view.
	 * 
	 * @throws ViewEngineException
	 */
	public void gotoPreviousPage() throws ViewEngineException {
		if (viewEngineView != null) {
			viewEngineView.goToPage(0, PageMode.PAGE_PREVIOUS.ordinal());
		}
	}

	/**
	 * Go to the first page in the view.
	 * 
	 * @throws ViewEngineException
	 */
	public void gotoFirstPage() throws ViewEngineException {
		if (viewEngineView != null) {
			viewEngineView.goToPage(0, PageMode.PAGE_FIRST.ordinal());
		}
	}

	/**
	 * Go to the last page in the view.
	 * 
	 * @throws ViewEngineException
	 */
	public void gotoLastPage() throws ViewEngineException {
		if (viewEngineView != null) {
			viewEngineView.goToPage(0, PageMode.PAGE_LAST.ordinal());
		}
	}

	/**
	 * Go to the pageNumber'th page in the view.
	 * 
	 * @param pageNumber
	 *            number of the page to go to
	 * 
	 * @throws ViewEngineException
	 */
	public void gotoPage(int pageNumber) throws ViewEngineException {
		if (viewEngineView != null) {
			viewEngineView.goToPage(pageNumber, PageMode.PAGE_ABSOLUTE.ordinal());
		}
	}

	/**
	 * Searches a string.
	 * 
	 * @param text
	 *            the string to search for
	 * @param matchCase
	 *            set to true if the search should be case-sensitive
	 * @param wholeWords
	 *            set to true if the text argument should be matched entirely
	 *            (minus case)
	 * @param backwards
	 *            set to true if the search should go backwards
	 * @param autoWrap
	 *            set to true if the search should go from end of document to
	 *            start of document
	 * @param includeAnnotations
	 *            set to true if the search should go over annotation names and
	 *            annotation values
	 * @return true if the string was found, false if the string was not found
	 * @throws ViewEngineException
	 */
	public boolean search(String text, boolean matchCase, boolean wholeWords,
			boolean backwards, boolean autoWrap, boolean includeAnnotations)
			throws ViewEngineException {
		// No null check; throws NullPointerException without a document or after close.
		return viewEngineView.search(text, matchCase, wholeWords, backwards,
				autoWrap, includeAnnotations);
	}

	/**
	 * Sets the current view as a rasterizing view
	 * 
	 * @param rasterizeText
	 *            Won't draw any text if true.
	 * 
	 * @throws ViewEngineException
	 */
	public void setRasteredText(boolean rasterizeText)
			throws ViewEngineException {
		if (viewEngineView != null) {
			viewEngineView.setRasteredText(rasterizeText);
		}
	}

	/**
	 * Gets the current view's rasterizing property
	 * 
	 * @return Whether the current view is rasterizing or not.
	 * @throws ViewEngineException
	 */
	public boolean getRasteredText() throws ViewEngineException {
		if (viewEngineView == null) {
			return false;
		} else {
			return viewEngineView.getRasteredText();
		}
	}

	/**
	 * Sets the view's page layout.
	 * 
	 * @param pageLayout
	 *            A value of the enum PageLayout, representing a page layout.
	 * 
	 * @see PageLayout
	 * @throws ViewEngineException
	 */
	public void setPageLayout(PageLayout pageLayout)
			throws ViewEngineException {
		if (viewEngineView != null) {
			viewEngineView.setPageLayout(pageLayout);
		}
	}

	/**
	 * Returns the view's page layout.
	 * 
	 * @see PageLayout
	 * @return the view's page layout, or null if the view has no document set.
	 * @throws ViewEngineException
	 */
	public PageLayout getPageLayout() throws ViewEngineException {
		if (viewEngineView == null) {
			return null;
		} else {
			return viewEngineView.getPageLayout();
		}
	}

	/**
	 * Enables or disables image scaling.
	 * 
	 * @param scaleToGray
	 *            true enables image scaling to gray.
	 * @throws ViewEngineException
	 */
	public void setScaleToGray(boolean scaleToGray)
			throws ViewEngineException {
		if (viewEngineView != null) {
			viewEngineView.setScaleToGray(scaleToGray);
		}
	}

	/**
	 * Returns the view's "Scale To Gray" property.
	 * 
	 * @see #setScaleToGray(boolean)
	 * @return true if the view scales images to gray.
	 * @throws ViewEngineException
	 */
	public boolean getScaleToGray() throws ViewEngineException {
		if (viewEngineView == null) {
			return false;
		} else {
			return viewEngineView.getScaleToGray();
		}
	}

	/**
	 * Sets the current annotation with the current view to annotation. If
	 * annotation is null, no annotation is selected.
	 * 
	 * @param annotation
	 * @throws ViewEngineException
	 */
	public void setCurrentAnnotation(Annotation annotation) throws ViewEngineException {
		// Throws NullPointerException when the view has no engine view; getCurrentAnnotation
		// returns null in that case.
		viewEngineView.setCurrentAnnotation(annotation);
	}

	/**
	 * Gets the current annotation with the current view. Returns null if no
	 * annotation is selected.
	 * 
	 * @return The current annotation of the current view
	 * @throws ViewEngineException
	 */
	public Annotation getCurrentAnnotation() throws ViewEngineException {
		if (viewEngineView == null) {
			return null;
		} else {
			return viewEngineView.getCurrentAnnotation(document);
		}
	}

	/**
	 * These display-operation and filter helpers delegate without a null check and need an open
	 * engine view.
	 */
	protected void clearDisplayOperationList(int listHandle)
			throws ViewEngineException {
		viewEngineView.clearDisplayOperationList(listHandle);
	}

	protected void addDisplayOperationEntry(int listHandle, long itemHandle,
			int operationType, int highlightColorRed, int highlightColorGreen,
			int highlightColorBlue) throws ViewEngineException {
		viewEngineView.addDisplayOperationEntry(listHandle, itemHandle,
				operationType, highlightColorRed, highlightColorGreen,
				highlightColorBlue);
	}

	protected void endDisplayOperationEntry(int listHandle)
			throws ViewEngineException {
		viewEngineView.endDisplayOperationEntry(listHandle);
	}

	protected void setHoveringTypeFilter(int type, boolean enabled)
			throws ViewEngineException {
		viewEngineView.setHoveringTypeFilter(type, enabled);
	}

	protected void setHoveringTypeFilterForAllTypes(boolean enabled)
			throws ViewEngineException {
		viewEngineView.setHoveringTypeFilterForAllTypes(enabled);
	}

	protected DisplayOperationItemInternal getDisplayOperationListFirstEntry(
			int listHandle) throws ViewEngineException {
		return viewEngineView.getDisplayOperationListFirstEntry(listHandle);
	}

	protected DisplayOperationItemInternal getDisplayOperationListNextEntry(
			int listHandle) throws ViewEngineException {
		return viewEngineView.getDisplayOperationListNextEntry(listHandle);
	}

	void scrollWindowSwitch(boolean shown) {
		concreteView.scrollWindowSwitch(shown);
	}

	void setScrollWindowText(int pageInd) {
		concreteView.setScrollWindowText(pageInd);
	}

	/**
	 * Set scroll window information.
	 * 
	 * @param displayNumberOfPages
	 *            determine if scroll window should display number of pages in
	 *            the document
	 * @param customFormat
	 *            custom format string to customize the window display
	 * */
	public static void setScrollWindowInformation(
			boolean displayNumberOfPages, String customFormat) {
		// The format string is stored as given, with no check that it matches the page number
		// argument.
		View.displayNumberOfPagesInScrollWindow = displayNumberOfPages;
		View.scrollWindowFormatString = customFormat;
	}
}
