/*
 * Registers one viewer configuration per supported document format, creates one viewer per SWT
 * composite on demand, and holds the user settings for the view engine and for printing. After
 * injection, `init` fills the configuration list through the base class. The first `createViewer`
 * call initializes the shared view engine with input filters derived from the licence handler's
 * active filter tags. Each later call for a new composite builds a viewer, applies the current
 * defaults and posts two window events. `loadPreferences` and `persistPreferences` move the
 * settings between the fields and an instance-scoped Eclipse preference node, and `dispose`
 * destroys every viewer and then the engine.
 */
package de.obvitix.lookup2.viewers.multi;

import ch.ixleno.jviewengine.ViewEngineException;
import ch.ixleno.jviewengine.enums.PageLayout;
import ch.ixleno.jviewengine.enums.PrintPageAreaMode;
import ch.ixleno.jviewengine.enums.ZoomValue;

import de.obvitix.common.bundles.cpview.DBViewToolMode;
import de.obvitix.lookup2.formats.afp.AfpImageFormat;
import de.obvitix.lookup2.formats.afp.AfpMixedFormat;
import de.obvitix.lookup2.formats.afp.AfpModcaFormat;
import de.obvitix.lookup2.formats.afp.AfpOverlayFormat;
import de.obvitix.lookup2.formats.afp.AfpPageSegFormat;
import de.obvitix.lookup2.formats.bmp.BmpFormat;
import de.obvitix.lookup2.formats.gif.GifFormat;
import de.obvitix.lookup2.formats.heif.HeicFormat;
import de.obvitix.lookup2.formats.hpgl.HpglFormat;
import de.obvitix.lookup2.formats.jbig2.Jbig2Format;
import de.obvitix.lookup2.formats.jpeg.JpegFormat;
import de.obvitix.lookup2.formats.jpeg2000.Jpeg2000Format;
import de.obvitix.lookup2.formats.jpegxr.JpegXrFormat;
import de.obvitix.lookup2.formats.pcl.Pcl5Format;
import de.obvitix.lookup2.formats.pcl.PclXlFormat;
import de.obvitix.lookup2.formats.pcx.PcxFormat;
import de.obvitix.lookup2.formats.pdf.PdfFormat;
import de.obvitix.lookup2.formats.png.PngFormat;
import de.obvitix.lookup2.formats.postscript.PostScriptFormat;
import de.obvitix.lookup2.formats.sap.SapAlfFormat;
import de.obvitix.lookup2.formats.sap.SapGofFormat;
import de.obvitix.lookup2.formats.svg.SvgFormat;
import de.obvitix.lookup2.formats.targa.TargaFormat;
import de.obvitix.lookup2.formats.tiff.TiffFormat;
import de.obvitix.lookup2.formats.webp.WebPFormat;
import de.obvitix.lookup2.formats.xslfo.XslFoFormat;
import de.obvitix.lookup2.plugins.api.L2Factory;
import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;
import de.obvitix.lookup2.viewers.api.L2ViewerFactory;
import de.obvitix.lookup2.viewers.impl.AbstractViewerFactory;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Registered as an OSGi component under both factory interfaces, so one object serves as the
 * generic plugin factory and as the viewer factory.
 */
@Singleton
@Component(service = {
  L2Factory.class,
  L2ViewerFactory.class
})
public class MultiViewFactory
  extends AbstractViewerFactory
  implements L2Factory, L2ViewerFactory
{
  // Static, so every instance shares one node; it is keyed by the viewer class name, not by this
  // factory's name.
  private static final IEclipsePreferences userPreferences
    = InstanceScope.INSTANCE.getNode(MultiView.class.getName());
  // Preference keys; each one is written by `persistPreferences` and read by `loadPreferences`, so
  // renaming a key orphans any stored value.
  private static final String MEASUREMENT_UNIT_NODE = "measurementUnit";
  private static final String ODD_PAGES_ON_LEFT_NODE = "oddPagesOnLeftSide";
  private static final String DRAW_OVERSIZE_PAGES_NODE = "drawOversizePages";
  private static final String PAGE_LAYOUT_NODE = "pageLayout";
  private static final String ZOOM_FACTOR_NODE = "zoomFactor";
  private static final String SCALE_TO_GRAY_NODE = "scaleToGray";
  private static final String RASTERED_TEXT_NODE = "rasteredText";
  private static final String PRINT_SCOPE_NODE = "printingScope";
  private static final String PAGE_AREA_MODE_NODE = "pageAreaMode";
  private static final String PAGE_OFFSET_X_NODE = "pageOffsetX";
  private static final String PAGE_OFFSET_Y_NODE = "pageOffsetY";
  private static final String SCALE_OVERSIZE_NODE = "scaleOversize";
  private static final String CENTER_PAGE_NODE = "centerPage";
  private static final String ENABLE_AUTO_ROTATE_NODE = "enableAutoRotate";
  private static final String PRINT_ANNOTATIONS_NODE = "printAnnotations";

  // Supplies the active filter tags in `composeInputFilterList` and is handed to every viewer
  // configuration.
  @Inject
  MultiViewLicenseHandler viewLicenseHandler;
  // One engine serves all viewers; it is initialized when the first viewer is created and disposed
  // in `dispose`.
  @Inject
  MultiViewEngine viewEngine;
  @Inject
  @Translation
  Messages messages;

  // Maps each composite to its single viewer; an empty map is how `createViewer` detects first use
  // and initializes the engine.
  private Map<Composite, L2Viewer> viewers = new HashMap<>();

  // Measurement unit
  private String measurementUnit;

  // JViewEngine properties
  private boolean oddPagesOnLeft;
  private boolean drawOversizePages;

  // JViewEngine default properties
  private PageLayout defaultPageLayout;
  private ZoomValue defaultZoomFactor;
  private boolean defaultScaleToGray;
  private boolean defaultRasteredText;

  // Starts as a copy of `defaultPageLayout` on every `loadPreferences` call and is never
  // persisted; only `createViewer` reads it, to announce the layout to a new viewer's window.
  private PageLayout sessionPageLayout;

  // JViewEngine print properties
  private int defaultScope;

  // JViewEngine print properties
  private PrintPageAreaMode pageAreaMode;
  // Built from two separate integer preferences and written back as its `x` and `y` fields.
  private Point pageOffset;
  private boolean scaleOversize;
  private boolean centerPage;
  // Starts as `true`, so viewers created before `loadPreferences` runs still get auto-rotation.
  private boolean enableAutoRotate = true;
  private boolean printAnnotations;

  /**
   * Register a viewer configuration for each supported document format.
   */
  @PostConstruct
  public void init()
  {
    // AFP-based formats
    addConfig(new MultiViewConfig(AfpModcaFormat.INSTANCE, "AFP", null, true, viewLicenseHandler));
    // The fourth argument is `true` only for the MO:DCA and mixed configurations; every other
    // format passes `false`.
    addConfig(new MultiViewConfig(AfpOverlayFormat.INSTANCE, "AFP", null, false, viewLicenseHandler));
    addConfig(new MultiViewConfig(AfpPageSegFormat.INSTANCE, "AFP", null, false, viewLicenseHandler));
    // Uses its own "MMD" tag, which `composeInputFilterList` maps to a separate engine filter from
    // the other AFP-based formats.
    addConfig(new MultiViewConfig(AfpMixedFormat.INSTANCE, "MMD", null, true, viewLicenseHandler));
    // PDF format
    addConfig(new MultiViewConfig(PdfFormat.INSTANCE, "PDF", null, false, viewLicenseHandler));
    // PDL-based formats
    addConfig(new MultiViewConfig(PostScriptFormat.INSTANCE, "POS", null, false, viewLicenseHandler));
    addConfig(new MultiViewConfig(Pcl5Format.INSTANCE, "PCL", null, false, viewLicenseHandler));
    // Shares the "PCL" tag with PCL5, so both depend on the same active filter.
    addConfig(new MultiViewConfig(HpglFormat.INSTANCE, "PCL", null, false, viewLicenseHandler));
    addConfig(new MultiViewConfig(PclXlFormat.INSTANCE, "PXL", null, false, viewLicenseHandler));
    // SAP-based formats
    addConfig(new MultiViewConfig(SapGofFormat.INSTANCE, "SAP", null, false, viewLicenseHandler));
    // Shares the "SAP" tag with the GOF format; that tag maps to the "mffgof" engine filter.
    addConfig(new MultiViewConfig(SapAlfFormat.INSTANCE, "SAP", null, false, viewLicenseHandler));
    // XSLFO and SVG formats
    addConfig(new MultiViewConfig(XslFoFormat.INSTANCE, "XFO", null, false, viewLicenseHandler));
    addConfig(new MultiViewConfig(SvgFormat.INSTANCE, "SVG", null, false, viewLicenseHandler));
    // image formats
    addConfig(new MultiViewConfig(BmpFormat.INSTANCE, "IFF", "BMP", false, viewLicenseHandler));
    addConfig(new MultiViewConfig(GifFormat.INSTANCE, "IFF", "GIF", false, viewLicenseHandler));
    addConfig(new MultiViewConfig(HeicFormat.INSTANCE, "IFF", "HEIF", false, viewLicenseHandler));
    addConfig(new MultiViewConfig(AfpImageFormat.INSTANCE, "IFF", "IOC", false, viewLicenseHandler));
    addConfig(new MultiViewConfig(Jbig2Format.INSTANCE, "IFF", "JB2", false, viewLicenseHandler));
    addConfig(new MultiViewConfig(JpegFormat.INSTANCE, "IFF", "JPG", false, viewLicenseHandler));
    addConfig(new MultiViewConfig(Jpeg2000Format.INSTANCE, "IFF", "JP2", false, viewLicenseHandler));
    addConfig(new MultiViewConfig(JpegXrFormat.INSTANCE, "IFF", "HDP", false, viewLicenseHandler));
    addConfig(new MultiViewConfig(PcxFormat.INSTANCE, "IFF", "PCX", false, viewLicenseHandler));
    addConfig(new MultiViewConfig(PngFormat.INSTANCE, "IFF", "PNG", false, viewLicenseHandler));
    addConfig(new MultiViewConfig(TargaFormat.INSTANCE, "IFF", "TGA", false, viewLicenseHandler));
    addConfig(new MultiViewConfig(TiffFormat.INSTANCE, "IFF", "TIF", false, viewLicenseHandler));
    addConfig(new MultiViewConfig(WebPFormat.INSTANCE, "IFF", "WEBP", false, viewLicenseHandler));
  }

  @Override
  public String getName()
  {
    // Fixed name that identifies this factory.
    return "MultiView";
  }

  // Returns the existing viewer for the composite if there is one, so repeated calls for the same
  // composite create no new controls.
  @Override
  public L2Viewer createViewer(Composite viewComposite,
                               L2ViewerConfig config,
                               IEclipseContext windowContext)
  {
    // Initialize the view engine interface on first use
    if (viewers.isEmpty())
      viewEngine.initialize(this, composeInputFilterList());

    // The cast holds because this method is the only place that adds to the map, and it adds only
    // `MultiView` instances.
    MultiView viewer = (MultiView)viewers.get(viewComposite);
    if (viewer == null) {
      // Create a new view instance
      viewer = ContextInjectionFactory.make(MultiView.class, windowContext);
      // Factory and configuration are set before `createControls`, so control creation can already
      // use them.
      viewer.setFactory(this);
      viewer.setConfig(config);
      viewer.createControls(viewComposite);
      // Auto-rotation is copied only here, so a later `setAutoRotate` has no effect on viewers
      // that already exist.
      viewer.setEnableAutoRotate(enableAutoRotate);
      viewer.setUseFormDefProcessor(true);
      // Besides the per-viewer defaults, this also pushes the engine-wide odd-page and oversize
      // settings again.
      setDefaults(viewer);

      // Default tool mode
      IEventBroker eventBroker = windowContext.get(IEventBroker.class);
      // Two entries are stored; the small initial capacity only sizes the map.
      Map<Class<?>, Object> values = new HashMap<>(3);
      values.put(MTrimmedWindow.class, windowContext.get(MTrimmedWindow.class));
      values.put(DBViewToolMode.class, DBViewToolMode.TOOLMODE_POINT_AND_CLICK);
      // `post` delivers asynchronously; the window is put in the map so handlers can tell which
      // window the point-and-click tool mode applies to.
      eventBroker.post("MULTIVIEW_TOOLMODE_SELECTION_EVENT", values);
      // Announce the session page layout to the window
      values = new HashMap<>(3);
      values.put(MTrimmedWindow.class, windowContext.get(MTrimmedWindow.class));
      // Sends the session layout rather than the stored default, so a layout changed during the
      // session through `setSessionPageLayout` carries over to newly opened viewers.
      values.put(PageLayout.class, sessionPageLayout);
      eventBroker.post("MULTIVIEW_SET_PAGE_LAYOUT_EVENT", values);
      
      // The viewer is registered only after full setup; if any step above throws, the map stays
      // unchanged.
      viewers.put(viewComposite, viewer);
    }

    return viewer;
  }

  // Translates each active licence tag into an engine input filter name, in the order the handler
  // returns them. Unknown tags are skipped and duplicates are kept. For example, ["PDF", "SAP",
  // "XYZ"] gives ["mffpdf", "mffgof"].
  private List<String> composeInputFilterList()
  {
    List<String> inputFilters = new ArrayList<>();
    for (String activeFilter: viewLicenseHandler.getActiveFilters()) {
      switch (activeFilter) {
        case "AFP":
          inputFilters.add("mffafp");
          break;
        case "IFF":
          inputFilters.add("mffiff");
          break;
        case "MMD":
          inputFilters.add("mffmmd");
          break;
        case "PCL":
          inputFilters.add("mffpcl");
          break;
        case "PDF":
          inputFilters.add("mffpdf");
          break;
        case "POS":
          inputFilters.add("mffpos");
          break;
        case "PXL":
          inputFilters.add("mffpxl");
          break;
        // The only case whose filter name does not repeat the tag in lower case.
        case "SAP":
          inputFilters.add("mffgof");
          break;
        case "SVG":
          inputFilters.add("mffsvg");
          break;
        case "XFO":
          inputFilters.add("mffxfo");
          break;
      }
    }
    return inputFilters;
  }

  // The viewer is destroyed even if it is not in the map. Removal matches by identity and stops at
  // the first match, so only one entry is removed.
  @Override
  public void destroyViewer(L2Viewer viewer)
  {
    viewer.destroy();
    for (Iterator<Map.Entry<Composite, L2Viewer>> vit = viewers.entrySet().iterator(); vit.hasNext(); ) {
      if (vit.next().getValue() == viewer) {
        vit.remove();
        break;
      }
    }
  }

  /**
   * Apply the current defaults to all of our open viewers.
   */
  public void applyDefaultsToAllViewers()
  {
    // Pushes the current field values into viewers that are already open, for example after a
    // settings dialog has changed them through the setters.
    for (L2Viewer pv: viewers.values())
      setDefaults((MultiView)pv);
  }

  @SuppressWarnings("restriction")
  private void setDefaults(MultiView viewer)
  {
    // Static call: it sets scroll-window information for all `MultiView` instances each time any
    // viewer receives defaults.
    MultiView.setScrollWindowInformation(true, messages.factoryPageXofY);
    // These engine settings are global rather than per viewer. If either call throws, the engine
    // keeps its built-in values, and the four viewer defaults below are still applied.
    try {
      viewEngine.setOddPagesOnLeftSide(oddPagesOnLeft);
      viewEngine.setDrawOversizePages(drawOversizePages);
    }
    catch (ViewEngineException e) {
      // ignore user preferences here and work with built-in defaults
    }
    // Passes the field values as they are, so before `loadPreferences` runs these are `null` or
    // `false`.
    viewer.setDefaultPageLayout(defaultPageLayout);
    viewer.setDefaultZoomFactor(defaultZoomFactor);
    viewer.setDefaultScaleToGray(defaultScaleToGray);
    viewer.setDefaultRasteredText(defaultRasteredText);
  }

  // Every key has a fallback, so a fresh node yields, for example, "mm", a continuous layout and
  // window-size zoom. A stored enum name that no longer exists makes `valueOf` throw
  // `IllegalArgumentException`.
  public void loadPreferences()
  {
    measurementUnit = userPreferences.get(MEASUREMENT_UNIT_NODE, "mm");

    oddPagesOnLeft = userPreferences.getBoolean(ODD_PAGES_ON_LEFT_NODE, true);
    drawOversizePages = userPreferences.getBoolean(DRAW_OVERSIZE_PAGES_NODE, false);

    defaultPageLayout = PageLayout.valueOf(userPreferences.get(PAGE_LAYOUT_NODE, PageLayout.CONTINUOUS.name()));
    // Reloading resets any layout changed during the session back to the stored default.
    sessionPageLayout = defaultPageLayout;
    defaultZoomFactor = ZoomValue.valueOf(userPreferences.get(ZOOM_FACTOR_NODE, ZoomValue.ZOOM_WINDOWSIZE.name()));
    defaultScaleToGray = userPreferences.getBoolean(SCALE_TO_GRAY_NODE, true);
    defaultRasteredText = userPreferences.getBoolean(RASTERED_TEXT_NODE, true);

    // The fallback print scope is 2 when nothing has been stored.
    defaultScope = userPreferences.getInt(PRINT_SCOPE_NODE, 2);

    pageAreaMode = PrintPageAreaMode.valueOf(userPreferences.get(PAGE_AREA_MODE_NODE, PrintPageAreaMode.ORIGINAL_SIZE.name()));
    int offsetX = userPreferences.getInt(PAGE_OFFSET_X_NODE, 0);
    int offsetY = userPreferences.getInt(PAGE_OFFSET_Y_NODE, 0);
    // With no stored offsets this gives `Point(0, 0)`.
    pageOffset = new Point(offsetX, offsetY);
    scaleOversize = userPreferences.getBoolean(SCALE_OVERSIZE_NODE, true);
    centerPage = userPreferences.getBoolean(CENTER_PAGE_NODE, false);
    enableAutoRotate = userPreferences.getBoolean(ENABLE_AUTO_ROTATE_NODE, true);
    printAnnotations = userPreferences.getBoolean(PRINT_ANNOTATIONS_NODE, true);
  }

  // Needs `loadPreferences` to have run first: the enum fields and `pageOffset` are `null` until
  // then, and calling `name()` or reading `x` on them throws `NullPointerException`.
  public void persistPreferences()
  {
    userPreferences.put(MEASUREMENT_UNIT_NODE, measurementUnit);
    userPreferences.putBoolean(ODD_PAGES_ON_LEFT_NODE, oddPagesOnLeft);
    userPreferences.putBoolean(DRAW_OVERSIZE_PAGES_NODE, drawOversizePages);

    // The session layout is deliberately not written; only the default survives a restart.
    userPreferences.put(PAGE_LAYOUT_NODE, defaultPageLayout.name());
    userPreferences.put(ZOOM_FACTOR_NODE, defaultZoomFactor.name());
    userPreferences.putBoolean(SCALE_TO_GRAY_NODE, defaultScaleToGray);
    userPreferences.putBoolean(RASTERED_TEXT_NODE, defaultRasteredText);

    userPreferences.putInt(PRINT_SCOPE_NODE, defaultScope);

    userPreferences.put(PAGE_AREA_MODE_NODE, pageAreaMode.name());
    userPreferences.putInt(PAGE_OFFSET_X_NODE, pageOffset.x);
    userPreferences.putInt(PAGE_OFFSET_Y_NODE, pageOffset.y);
    userPreferences.putBoolean(SCALE_OVERSIZE_NODE, scaleOversize);
    userPreferences.putBoolean(CENTER_PAGE_NODE, centerPage);
    userPreferences.putBoolean(ENABLE_AUTO_ROTATE_NODE, enableAutoRotate);
    userPreferences.putBoolean(PRINT_ANNOTATIONS_NODE, printAnnotations);

    // `flush` writes the node to its backing store. If that fails, the values remain only in the
    // in-memory node.
    try {
      userPreferences.flush();     
    }
    catch (BackingStoreException e) {
      // ignore failures while storing the preferences
    }
  }

  // Removing through the iterator lets the map be emptied while it is traversed without a
  // `ConcurrentModificationException`.
  @Override
  public void dispose()
  {
    for (Iterator<Map.Entry<Composite, L2Viewer>> vit = viewers.entrySet().iterator(); vit.hasNext(); ) {
      L2Viewer viewer = vit.next().getValue();
      viewer.destroy();
      vit.remove();
    }

    // The engine is disposed only after every viewer has been destroyed. A `ViewEngineException`
    // is swallowed, but any other exception still propagates.
    try {
      viewEngine.dispose();
    }
    catch (ViewEngineException e) {
      // ignore exceptions during disposal
    }
  }

  /**
   * @return the measurementUnit
   */
  public String getMeasurementUnit()
  {
    return measurementUnit;
  }

  /**
   * @param measurementUnit the measurementUnit to set
   */
  public void setMeasurementUnit(String measurementUnit)
  {
    this.measurementUnit = measurementUnit;
  }

  /**
   * @return the oddPagesOnLeft
   */
  public boolean isOddPagesOnLeft()
  {
    return oddPagesOnLeft;
  }

  /**
   * @param oddPagesOnLeft the oddPagesOnLeft to set
   */
  public void setOddPagesOnLeft(boolean oddPagesOnLeft)
  {
    // Only stores the value; the engine receives it at the next `setDefaults` call, such as from
    // `applyDefaultsToAllViewers`.
    this.oddPagesOnLeft = oddPagesOnLeft;
  }

  /**
   * @return the drawOversizePages
   */
  public boolean isDrawOversizePages()
  {
    return drawOversizePages;
  }

  /**
   * @param drawOversizePages the drawOversizePages to set
   */
  public void setDrawOversizePages(boolean drawOversizePages)
  {
    this.drawOversizePages = drawOversizePages;
  }

  /**
   * @return the defaultPageLayout
   */
  public PageLayout getDefaultPageLayout()
  {
    return defaultPageLayout;
  }

  /**
   * @param defaultPageLayout the defaultPageLayout to set
   */
  public void setDefaultPageLayout(PageLayout defaultPageLayout)
  {
    // Does not change `sessionPageLayout`, so new viewers still announce the session layout until
    // the next `loadPreferences`.
    this.defaultPageLayout = defaultPageLayout;
  }

  /**
   * @return the defaultZoomFactor
   */
  public ZoomValue getDefaultZoomFactor()
  {
    return defaultZoomFactor;
  }

  /**
   * @param defaultZoomFactor the defaultZoomFactor to set
   */
  public void setDefaultZoomFactor(ZoomValue defaultZoomFactor)
  {
    this.defaultZoomFactor = defaultZoomFactor;
  }

  /**
   * @return the defaultScaleToGray
   */
  public boolean isDefaultScaleToGray()
  {
    return defaultScaleToGray;
  }

  /**
   * @param defaultScaleToGray the defaultScaleToGray to set
   */
  public void setDefaultScaleToGray(boolean defaultScaleToGray)
  {
    this.defaultScaleToGray = defaultScaleToGray;
  }

  /**
   * @return the defaultRasteredText
   */
  public boolean isDefaultRasteredText()
  {
    return defaultRasteredText;
  }

  /**
   * @param defaultRasteredText the defaultRasteredText to set
   */
  public void setDefaultRasteredText(boolean defaultRasteredText)
  {
    this.defaultRasteredText = defaultRasteredText;
  }

  /**
   * @return the sessionPageLayout
   */
  public PageLayout getSessionPageLayout()
  {
    return sessionPageLayout;
  }

  /**
   * @param sessionPageLayout the sessionPageLayout to set
   */
  public void setSessionPageLayout(PageLayout sessionPageLayout)
  {
    // Affects only viewers created afterwards, through the layout event in `createViewer`, and is
    // lost when the preferences are reloaded.
    this.sessionPageLayout = sessionPageLayout;
  }

  /**
   * @return the defaultScope
   */
  public int getScope()
  {
    // Returns `defaultScope`; the accessor name and the field name differ.
    return defaultScope;
  }

  /**
   * @param scope the print scope configuration to set
   */
  public void setScope(int scope)
  {
    this.defaultScope = scope;
  }

  /**
   * @return the pageAreaMode
   */
  public PrintPageAreaMode getPageAreaMode()
  {
    return pageAreaMode;
  }

  /**
   * @param pageAreaMode the pageAreaMode to set
   */
  public void setPageAreaMode(PrintPageAreaMode pageAreaMode)
  {
    this.pageAreaMode = pageAreaMode;
  }

  /**
   * @return the pageOffset
   */
  public Point getPageOffset()
  {
    // Returns the stored `Point` itself, so changing the caller's copy changes what
    // `persistPreferences` writes.
    return pageOffset;
  }

  /**
   * @param pageOffset the pageOffset to set
   */
  public void setPageOffset(Point pageOffset)
  {
    // Keeps the caller's reference; a `null` offset makes `persistPreferences` throw when it reads
    // `x`.
    this.pageOffset = pageOffset;
  }

  /**
   * @return the scaleOversize
   */
  public boolean isScaleOversize()
  {
    return scaleOversize;
  }

  /**
   * @param scaleOversize the scaleOversize to set
   */
  public void setScaleOversize(boolean scaleOversize)
  {
    this.scaleOversize = scaleOversize;
  }

  /**
   * @return the centerPage
   */
  public boolean isCenterPage()
  {
    return centerPage;
  }

  /**
   * @param centerPage the centerPage to set
   */
  public void setCenterPage(boolean centerPage)
  {
    this.centerPage = centerPage;
  }

  /**
   * @return the autoRotate
   */
  public boolean isAutoRotate()
  {
    // Backed by `enableAutoRotate`, which is applied only when a viewer is created.
    return enableAutoRotate;
  }

  /**
   * @param autoRotate the autoRotate to set
   */
  public void setAutoRotate(boolean autoRotate)
  {
    this.enableAutoRotate = autoRotate;
  }

  /**
   * @return the printAnnotations
   */
  public boolean isPrintAnnotations()
  {
    return printAnnotations;
  }

  /**
   * @param printAnnotations the printAnnotations to set
   */
  public void setPrintAnnotations(boolean printAnnotations)
  {
    // Stored and persisted only.
    this.printAnnotations = printAnnotations;
  }
}
