/*
 * Shows one document at a time through a view-engine View, with a ThumbView in a left grid column
 * that layout excludes until thumbnails are switched on. openFile closes any previous document,
 * creates the new one on the shared display machine of MultiViewEngine, and applies the factory's
 * session page layout or the defaults. Navigation, zoom and thumbnail changes post events that
 * postEvent tags with this view's window. Page changes also reach the window's root parser, which
 * counts pages from 0 while the view counts from 1. Incoming parser events are ignored unless they
 * name this window and a document is open.
 */
package de.obvitix.lookup2.viewers.multi;

import ch.ixleno.jviewengine.AreaAnnotation;
import ch.ixleno.jviewengine.Document;
import ch.ixleno.jviewengine.SWTFactory;
import ch.ixleno.jviewengine.SWTGraphicsContextWrapper;
import ch.ixleno.jviewengine.ThumbView;
import ch.ixleno.jviewengine.VERectangle;
import ch.ixleno.jviewengine.View;
import ch.ixleno.jviewengine.ViewEngineException;
import ch.ixleno.jviewengine.enums.PageLayout;
import ch.ixleno.jviewengine.enums.PrintPageAreaMode;
import ch.ixleno.jviewengine.enums.RotationValue;
import ch.ixleno.jviewengine.enums.ToolMode;
import ch.ixleno.jviewengine.enums.ZoomValue;

import de.obvitix.common.bundles.cpview.DBViewToolMode;
import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;
import de.obvitix.lookup2.viewers.api.L2Searchable;
import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.impl.AbstractViewer;

import jakarta.inject.Inject;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.widgets.Composite;

/**
 * Shows a document of one of the multi viewer's formats through the view engine: the page view
 * with a thumbnail column on its left (hidden until switched on). Each change it makes is
 * announced to the window's toolbar controls by the MULTIVIEW_* events.
 */
public class MultiView extends AbstractViewer implements L2Viewer, L2Searchable
{
  /**
   * Every log call below passes the window's hashCode as its first argument.
   */
  private static final CdoLogger LOGGER = new CdoLogger("MultiView");

  @Inject
  MultiViewEngine viewEngine;
  @Inject
  IEventBroker eventBroker;
  @Inject
  MTrimmedWindow window;
  @Inject
  @Translation
  Messages messages;

  private final SWTFactory swtFactory = new SWTFactory();

  /**
   * Root composite: a two-column grid with the thumbnail column first and the page view second.
   */
  private Composite composite;
  private Composite thumbComposite;
  private View view;
  private ThumbView thumbView;
  /**
   * Null while no file is open, and the document guards in the event handlers, getNumberOfPages,
   * postZoomFactor and the search checks test exactly this.
   */
  private Document document;
  private Path filePath;
  // The parser's highlight of the object selected in its trees.
  private AreaAnnotation areaAnnotation;

  /**
   * These defaults are applied by each openFile; the page layout default is used only while the
   * factory has no session layout.
   */
  private PageLayout defaultPageLayout = PageLayout.CONTINUOUS;
  private ZoomValue defaultZoomFactor = ZoomValue.ZOOM_WINDOWSIZE;
  private boolean defaultScaleToGray;
  private boolean defaultRasteredText;
  private boolean enableAutoRotate;
  private boolean useFormDefProcessor;
  private boolean showThumbnails;
  // The colour picker has no engine tool; the engine stays on the arrow tool meanwhile.
  private boolean colorPicker;
  // The printer whose job this view started and whether one of its pages is still open.
  private Printer printer;
  /**
   * True from startPage until the next page of the same job calls endPage; the caller ends the
   * last page.
   */
  private boolean pageOpen;

  /**
   * Sets whether the page scroll window shows the number of pages, and its text (two %d: page,
   * total). It holds for all views.
   */
  public static void setScrollWindowInformation(boolean displayNumberOfPages, String customFormat)
  {
    View.setScrollWindowInformation(displayNumberOfPages, customFormat);
  }

  @Override
  public void createControls(Composite parent)
  {
    composite = new Composite(parent, SWT.NONE);
    // Two columns of unequal width: thumbnails on the left, view on the right.
    GridLayout layout = new GridLayout(2, false);
    // Zero margins and spacing so the two columns meet edge to edge.
    layout.marginWidth = layout.marginHeight = layout.horizontalSpacing = 0;
    composite.setLayout(layout);

    thumbComposite = new Composite(composite, SWT.NONE);
    GridData thumbData = new GridData(SWT.FILL, SWT.FILL, false, true);
    thumbData.widthHint = 150;
    // An excluded control takes no grid cell, so the view column fills the whole width until
    // showThumbnails clears this flag.
    thumbData.exclude = true;
    thumbComposite.setLayoutData(thumbData);
    thumbComposite.setVisible(false);

    Composite viewComposite = new Composite(composite, SWT.NONE);
    viewComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    // The factory builds the engine's control inside viewComposite, and the resize listener below
    // is attached to that first child.
    view = swtFactory.createSWTView(viewComposite);
    // A special zoom (window size, page width) gives its factor only once the view has its size.
    viewComposite.getChildren()[0].addListener(SWT.Resize, event -> postZoomFactor());
    thumbView = swtFactory.createSWTThumbView(thumbComposite);
    // Lays out the new composites so the view has a size before a file is opened.
    parent.layout(true, true);
  }

  @Override
  public void openFile(Path aFile, boolean writable)
  {
    // Closes and detaches any document already shown; with none open it returns at once.
    closeFile();
    filePath = aFile;
    try {
      document = swtFactory.createSWTDocument(viewEngine.getDisplayMachine(), null, aFile.toString(), "", 0,
        false, false, false, false, false, "", "", false);
      // The view gets the document and becomes current before the thumbnail view is tied to it.
      view.setDocument(document);
      view.setAsCurrentView();
      thumbView.setView(view);

      // A layout the user picked for an earlier document in this session wins over the default.
      PageLayout sessionPageLayout = ((MultiViewFactory)getFactory()).getSessionPageLayout();
      view.setPageLayout(sessionPageLayout != null ? sessionPageLayout : defaultPageLayout);
      view.setZoomFactor(defaultZoomFactor);
      view.setScaleToGray(defaultScaleToGray);
      view.setRasteredText(defaultRasteredText);

      // These initial values come back from the view and document, so the navigator, zoom box and
      // thumbnail toggle match the new document; a special zoom such as window size is posted as
      // its numeric factor.
      postEvent("MULTIVIEW_TO_NAVIGATOR_NUMBER_OF_PAGES_CHANGED_EVENT", Integer.class, document.getNumberOfPages());
      postEvent("MULTIVIEW_TO_NAVIGATOR_PAGE_NUMBER_CHANGED_EVENT", Integer.class, view.getCurrentPageNumber());
      postEvent("MULTIVIEW_SET_ZOOMFACTOR_EVENT", Double.class, view.getZoomFactor());
      postEvent("MULTIVIEW_SET_PAGE_LAYOUT_EVENT", PageLayout.class, view.getPageLayout());
      postEvent("MULTIVIEW_SET_THUMBNAIL_STATE_EVENT", Boolean.class, showThumbnails);
    }
    catch (ViewEngineException e) {
      // When creating the document fails, document stays null, so the view acts as if no file were
      // open, while filePath already names the file.
      LOGGER.fatal(window.hashCode(), messages.openFileException + " " + e.getLocalizedMessage(), e);
    }
  }

  @Override
  public void closeFile()
  {
    if (document == null)
      return;
    // The highlight belongs to the document being closed, so the reference is cleared with it.
    areaAnnotation = null;
    try {
      // Thumbnails and view are detached before the document itself is closed.
      thumbView.setView(null);
      view.setDocument(null);
      document.close();
    }
    catch (ViewEngineException e) {
      LOGGER.fatal(window.hashCode(), e.getLocalizedMessage(), e);
    }
    // Cleared even if closing threw, so later calls find no document.
    document = null;
  }

  @Override
  public void destroy()
  {
    // The document is closed before the views that showed it, and the thumbnail view is closed
    // before the main view.
    closeFile();
    try {
      thumbView.close();
      view.close();
    }
    catch (ViewEngineException e) {
      LOGGER.fatal(window.hashCode(), e.getLocalizedMessage(), e);
    }
    // The parent may already have disposed this composite.
    if (!composite.isDisposed())
      composite.dispose();
  }

  @Override
  public void setFocus()
  {
    composite.setFocus();
  }

  @Override
  public Path getPath()
  {
    return filePath;
  }

  // The documents are only shown, never changed, so there is nothing to save.
  @Override
  public boolean saveFile()
  {
    return true;
  }

  @Override
  public boolean saveFileAs(Path aFile)
  {
    return true;
  }

  /**
   * @return the current page number, 0 without a document
   */
  @Override
  public int getCurrentPosition()
  {
    // Page numbers come from the view and are counted from 1; any engine failure is reported as 0.
    try {
      return getCurrentPageNumber();
    }
    catch (ViewEngineException e) {
      return 0;
    }
  }

  @Override
  public void restoreCurrentPosition(int aPosition)
  {
    try {
      // Restores a number taken from getCurrentPosition, counted from 1.
      goToPage(aPosition);
    }
    catch (ViewEngineException e) {
      LOGGER.fatal(window.hashCode(), e.getLocalizedMessage(), e);
    }
  }

  public int getNumberOfPages() throws ViewEngineException
  {
    return document != null ? document.getNumberOfPages() : 0;
  }

  public int getCurrentPageNumber() throws ViewEngineException
  {
    return view.getCurrentPageNumber();
  }

  public void goToPage(int pageNumber) throws ViewEngineException
  {
    // Each goTo method posts the number it reads back from the view, not the one it asked for.
    view.gotoPage(pageNumber);
    postPageNumber();
  }

  public void goToFirstPage() throws ViewEngineException
  {
    view.gotoFirstPage();
    postPageNumber();
  }

  public void goToPreviousPage() throws ViewEngineException
  {
    view.gotoPreviousPage();
    postPageNumber();
  }

  public void goToNextPage() throws ViewEngineException
  {
    view.gotoNextPage();
    postPageNumber();
  }

  public void goToLastPage() throws ViewEngineException
  {
    view.gotoLastPage();
    postPageNumber();
  }

  /**
   * The AFP parser sends the page (counted from 0) of the structure element selected there.
   */
  @Inject
  @Optional
  public void goToPageEvent(@UIEventTopic("MULTIVIEW_GO_TO_PAGE_EVENT") Map<Class<?>, Object> values)
  {
    // Ignores an empty payload, a call with no document open, and events meant for other windows.
    if (values == null || document == null || !window.equals(values.get(MTrimmedWindow.class)))
      return;
    try {
      // The parser counts from 0 and the view from 1: page 0 from the parser opens page 1.
      goToPage((Integer)values.get(Integer.class) + 1);
    }
    catch (ViewEngineException e) {
      LOGGER.fatal(window.hashCode(), e.getLocalizedMessage(), e);
    }
  }

  public double getZoomFactor() throws ViewEngineException
  {
    return view.getZoomFactor();
  }

  public void setZoomFactor(double zoomFactor) throws ViewEngineException
  {
    // The posted factor is read back from the view after it is set.
    view.setZoomFactor(zoomFactor);
    postEvent("MULTIVIEW_SET_ZOOMFACTOR_EVENT", Double.class, view.getZoomFactor());
  }

  public void setZoomFactor(ZoomValue zoomFactor) throws ViewEngineException
  {
    view.setZoomFactor(zoomFactor);
    // A special ZoomValue becomes a numeric percentage only when it is read back, and that
    // percentage is what the zoom box receives.
    postEvent("MULTIVIEW_SET_ZOOMFACTOR_EVENT", Double.class, view.getZoomFactor());
  }

  public PageLayout getPageLayout() throws ViewEngineException
  {
    return view.getPageLayout();
  }

  /**
   * The layout chosen also holds for the documents opened later in this session.
   */
  public void setPageLayout(PageLayout pageLayout) throws ViewEngineException
  {
    // No event is posted here; the factory keeps the layout and the next openFile applies it.
    view.setPageLayout(pageLayout);
    ((MultiViewFactory)getFactory()).setSessionPageLayout(pageLayout);
  }

  public RotationValue getPageRotation(int pageNumber) throws ViewEngineException
  {
    // Needs an open document, since nothing here checks for null.
    return document.getPageRotation(pageNumber);
  }

  public void setPageRotation(int pageNumber, RotationValue rotation) throws ViewEngineException
  {
    document.setPageRotation(pageNumber, rotation);
    // A rotation changes the page's fitted size, so the factor of a window-size or page-width zoom
    // changes and is posted again.
    postZoomFactor();
  }

  public boolean isShowThumbnails()
  {
    return showThumbnails;
  }

  public void showThumbnails(boolean show) throws ViewEngineException
  {
    showThumbnails = show;
    ((GridData)thumbComposite.getLayoutData()).exclude = !show;
    thumbComposite.setVisible(show);
    composite.layout(true, true);
    postEvent("MULTIVIEW_SET_THUMBNAIL_STATE_EVENT", Boolean.class, show);
  }

  public DBViewToolMode getToolMode() throws ViewEngineException
  {
    // Checked first because the engine stays on the arrow tool in this mode and would otherwise
    // report point-and-click.
    if (colorPicker)
      return DBViewToolMode.TOOLMODE_COLOR_PICKER;
    // Horizontal ruler maps to measure point and select rectangle to measure rectangle; any other
    // engine tool reads as point-and-click.
    switch (view.getToolMode()) {
      case TOOLMODE_HORIZONTALRULER:
        return DBViewToolMode.TOOLMODE_MEASURE_POINT;
      case TOOLMODE_SELECTRECTANGLE:
        return DBViewToolMode.TOOLMODE_MEASURE_RECTANGLE;
      default:
        return DBViewToolMode.TOOLMODE_POINT_AND_CLICK;
    }
  }

  public void setToolMode(DBViewToolMode toolMode) throws ViewEngineException
  {
    // Set before the switch; the colour picker falls into the default branch and puts the engine
    // on the arrow tool.
    colorPicker = toolMode == DBViewToolMode.TOOLMODE_COLOR_PICKER;
    switch (toolMode) {
      case TOOLMODE_MEASURE_POINT:
        view.setToolMode(ToolMode.TOOLMODE_HORIZONTALRULER);
        break;
      case TOOLMODE_MEASURE_RECTANGLE:
        view.setToolMode(ToolMode.TOOLMODE_SELECTRECTANGLE);
        break;
      default:
        view.setToolMode(ToolMode.TOOLMODE_ARROW);
        break;
    }
  }

  /**
   * Prints the pages from..to (counted from 1) on the printer. The first call for a printer
   * starts its job; every page is started here, and the last one is left open: the caller ends
   * the page and the job. The number of copies is the printer's own (its PrinterData).
   */
  public void print(Printer printer, String jobName, int fromPage, int toPage, int copies, Point offset,
                    PrintPageAreaMode pageAreaMode, boolean scaleOversize, boolean centerPage,
                    boolean autoRotate, boolean scaleToGray, boolean rasteredText, boolean printAnnotations)
    throws ViewEngineException
  {
    // Compares by identity: a different Printer object starts a new job, while repeated calls with
    // the same one add pages to the running job.
    if (this.printer != printer) {
      this.printer = printer;
      // A new job has no open page yet, so its first page needs no endPage.
      pageOpen = false;
      printer.startJob(jobName);
    }
    Rectangle area = printer.getClientArea();
    Point dpi = printer.getDPI();
    for (int page = fromPage; page <= toPage; page++) {
      // For pages 1 to 3 in one call: start 1; end 1, start 2; end 2, start 3, and page 3 stays
      // open for the caller.
      if (pageOpen)
        printer.endPage();
      printer.startPage();
      pageOpen = true;
      // A new GC for each page, disposed in the finally block even when printPage throws.
      GC gc = new GC(printer);
      try {
        // The offset moves only the origin inside the client area; the width and height stay those
        // of the client area.
        document.printPage(new SWTGraphicsContextWrapper(gc), page,
          area.x + offset.x, area.y + offset.y, area.width, area.height, dpi.x, dpi.y,
          pageAreaMode, scaleOversize, centerPage, autoRotate, scaleToGray, rasteredText, printAnnotations);
      }
      finally {
        gc.dispose();
      }
    }
  }

  public void setDefaultPageLayout(PageLayout pageLayout)
  {
    // Takes effect only on the next openFile, and only while no session layout is set.
    defaultPageLayout = pageLayout;
  }

  public void setDefaultZoomFactor(ZoomValue zoomFactor)
  {
    defaultZoomFactor = zoomFactor;
    try {
      // The value is always stored for later documents, but it is applied now only when a document
      // is open.
      if (document != null)
        setZoomFactor(zoomFactor);
    }
    catch (ViewEngineException e) {
      LOGGER.fatal(window.hashCode(), e.getLocalizedMessage(), e);
    }
  }

  public void setDefaultScaleToGray(boolean scaleToGray)
  {
    defaultScaleToGray = scaleToGray;
    try {
      // Applied to the view at once, whether or not a document is open.
      view.setScaleToGray(scaleToGray);
    }
    catch (ViewEngineException e) {
      LOGGER.fatal(window.hashCode(), e.getLocalizedMessage(), e);
    }
  }

  public void setDefaultRasteredText(boolean rasteredText)
  {
    defaultRasteredText = rasteredText;
    try {
      view.setRasteredText(rasteredText);
    }
    catch (ViewEngineException e) {
      LOGGER.fatal(window.hashCode(), e.getLocalizedMessage(), e);
    }
  }

  public void setEnableAutoRotate(boolean enableAutoRotate)
  {
    this.enableAutoRotate = enableAutoRotate;
  }

  public void setUseFormDefProcessor(boolean useFormDefProcessor)
  {
    this.useFormDefProcessor = useFormDefProcessor;
  }

  /**
   * Tells the navigator and the parser of the window's file (which selects the page, counted
   * from 0, in its trees) the page now shown.
   */
  private void postPageNumber() throws ViewEngineException
  {
    // The navigator hears first; the parser hears only when the window context holds a root
    // element with a parser.
    postEvent("MULTIVIEW_TO_NAVIGATOR_PAGE_NUMBER_CHANGED_EVENT", Integer.class, view.getCurrentPageNumber());
    L2RootElement rootElement = window.getContext().get(L2RootElement.class);
    if (rootElement != null && rootElement.getRootParser() != null) {
      Properties properties = new Properties();
      properties.put("MULTIVIEW_CHANGED_METHOD", "MULTIVIEW_PAGE_CHANGED_EVENT");
      // The view's page 1 is sent as 0.
      properties.put("MULTIVIEW_PAGE", view.getCurrentPageNumber() - 1);
      rootElement.getRootParser().viewerChanged(properties);
    }
  }

  /**
   * Also runs from the resize listener and after rotation, so it must do nothing while no document
   * is open and must log engine errors instead of throwing them.
   */
  private void postZoomFactor()
  {
    try {
      if (document != null)
        postEvent("MULTIVIEW_SET_ZOOMFACTOR_EVENT", Double.class, view.getZoomFactor());
    }
    catch (ViewEngineException e) {
      LOGGER.fatal(window.hashCode(), e.getLocalizedMessage(), e);
    }
  }

  /**
   * The AFP parser sends the area (x, y, width, height in 1/7200 in) of the object selected there
   * on the current page, or null to clear the highlight.
   */
  @Inject
  @Optional
  public void areaAnnotationEvent(@UIEventTopic("MULTIVIEW_AREA_ANNOTATION_EVENT") Map<Class<?>, Object> values)
  {
    if (values == null || document == null || !window.equals(values.get(MTrimmedWindow.class)))
      return;
    try {
      // The old highlight is deleted before a new one is made, so at most one area annotation
      // exists.
      if (areaAnnotation != null)
        areaAnnotation.delete();
      areaAnnotation = null;
      // The rectangle arrives as an int[4] under the Arrays.class key; without one the highlight
      // is only cleared.
      int[] area = (int[])values.get(Arrays.class);
      if (area != null)
        areaAnnotation = document.createAreaAnnotation(view.getCurrentPageNumber(),
          new VERectangle(area[0], area[1], area[2], area[3]), swtFactory.getColor(new RGB(255, 0, 0)), false, false);
      // Repaints so that an added or removed highlight shows at once.
      view.updateView();
    }
    catch (ViewEngineException e) {
      LOGGER.fatal(window.hashCode(), e.getLocalizedMessage(), e);
    }
  }

  @Override
  public L2SearchCriteria showSearchDialog(L2SearchCriteria criteria)
  {
    // Earlier criteria pre-fill the dialog; with null the dialog starts empty.
    MultiViewSearchDialog dialog = new MultiViewSearchDialog(composite.getShell(),
      criteria != null ? new MultiViewSearchObject(criteria) : null, messages);
    // Cancel gives null, which SearchHandler takes as no search.
    return dialog.open() == Window.OK ? dialog.getSearchObject() : null;
  }

  @Override
  public boolean canSearch()
  {
    return document != null;
  }

  @Override
  public void search(L2SearchCriteria criteria)
  {
    // A first search and a repeated search use the same code and differ only in the message shown
    // when nothing is found.
    search(criteria, messages.searchHandlerNotFoundMessage);
  }

  @Override
  public boolean canSearchAgain(L2SearchCriteria criteria)
  {
    // Searching again needs earlier criteria as well as a document.
    return document != null && criteria != null;
  }

  @Override
  public void searchAgain(L2SearchCriteria criteria)
  {
    search(criteria, messages.searchHandlerNoMoreFoundMessage);
  }

  // The view searches on from its last hit and shows the page of the next one.
  private void search(L2SearchCriteria criteria, String notFoundMessage)
  {
    try {
      // An UP direction asks the view to search backwards; the last two flags are always false
      // here.
      if (view.search(criteria.getSearchText(), criteria.isMatchCase(), criteria.isMatchWholeWord(),
        criteria.getDirection() == L2SearchCriteria.L2SearchDirection.UP, false, false))
        postPageNumber();
      else
        MessageDialog.openInformation(composite.getShell(), messages.searchHandlerNotFoundMessageTitle, notFoundMessage);
    }
    catch (ViewEngineException e) {
      LOGGER.fatal(window.hashCode(), e.getLocalizedMessage(), e);
    }
  }

  // Every event names this view's window, so the controls of other windows ignore it.
  private void postEvent(String topic, Class<?> key, Object value)
  {
    Map<Class<?>, Object> values = new HashMap<>(3);
    // Receivers look up the value by its class, for example Integer.class for page numbers, and
    // check the window key first; IEventBroker.post delivers asynchronously.
    values.put(MTrimmedWindow.class, window);
    values.put(key, value);
    eventBroker.post(topic, values);
  }
}
