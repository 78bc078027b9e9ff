/*
 * Runs an interactive SWT window that shows the first pages of a docponent file through a
 * ViewEngine toolkit view and a thumbnail view, for manual testing. main builds the toolkit
 * objects (library, log, frame, input document), then the shell and menu, then the display
 * machine, document and views. It then runs the event loop until the shell is disposed and closes
 * everything in dependency order. Pages reach the view only through GetToolkitPageCallback, which
 * holds one open Page at a time in currentPage. Menu handlers and item callbacks share hideList,
 * textItem, removeText and the static counter to change hover filters and the display operations
 * on page 1.
 */
package ch.ixleno.jviewengine.toolkit.test;

import ch.ixleno.jviewengine.DisplayMachine;
import ch.ixleno.jviewengine.Document;
import ch.ixleno.jviewengine.ImageStampAnnotation;
import ch.ixleno.jviewengine.LogMessage;
import ch.ixleno.jviewengine.LogMessageListener;
import ch.ixleno.jviewengine.ModifierKeys;
import ch.ixleno.jviewengine.SWTFactory;
import ch.ixleno.jviewengine.ThumbView;
import ch.ixleno.jviewengine.ViewEngineException;
import ch.ixleno.jviewengine.enums.PageLayout;
import ch.ixleno.jviewengine.enums.ToolMode;
import ch.ixleno.jviewengine.enums.ZoomValue;
import ch.ixleno.jviewengine.toolkit.DisplayOperation;
import ch.ixleno.jviewengine.toolkit.HideOperation;
import ch.ixleno.jviewengine.toolkit.IToolkitItemCallback;
import ch.ixleno.jviewengine.toolkit.IToolkitPageCallback;
import ch.ixleno.jviewengine.toolkit.SWTToolkitFactory;
import ch.ixleno.jviewengine.toolkit.ToolkitView;

import java.util.ArrayList;
import java.util.List;

import net.compart.cplib.applog.Instance;
import net.compart.cplib.applog.Module;
import net.compart.cplib.cjava.JCPLib;
import net.compart.cplib.docponent.Barcode;
import net.compart.cplib.docponent.Color;
import net.compart.cplib.docponent.DocponentItem;
import net.compart.cplib.docponent.FileInputDocument;
import net.compart.cplib.docponent.Font;
import net.compart.cplib.docponent.Frame;
import net.compart.cplib.docponent.Image;
import net.compart.cplib.docponent.InputDocumentAttributes;
import net.compart.cplib.docponent.ItemCollection;
import net.compart.cplib.docponent.Line;
import net.compart.cplib.docponent.Page;
import net.compart.cplib.docponent.Text;
import net.compart.cplib.docponenthelper.Length;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

public class ToolkitViewEngineTest {
  // A valid CPLIB docponent file:
  private static final String FILENAME = "sample.afp";

  //Environment variable, indicating the directory for the docponent files.
  //If it is not found, java.io.tmpdir is used to define the directory.
  private static final String TESTDIRENVNAME = "VIEWENGINETESTDIR";

  private static final String NATIVELIBRARYNAME = "cpVTK";
  private static final int NUMBEROFDESIREDPAGES = 2;
  /**
   * Resolved once at class load, so every file path below (input, licence, logs, traces) is built
   * from the same prefix.
   */
  private static final String testDirectory = getTestDirectory();
  private static final SWTFactory swtf = new SWTFactory();

  int runningNumber = 0;
  boolean removeText = false;
  ImageStampAnnotation imgAnno;
  JCPLib cpLib;
  Frame frame;
  Module logmodule;
  Instance logInstance;
  private FileInputDocument inputFile;
  Display display;
  Shell shell;
  Composite mainComposite;
  DisplayMachine displayMachine;
  Document document;
  ThumbView thumbView;
  ToolkitView view;
  Page currentPage;
  Text textItem;
  /**
   * Hide operations for page 1 that build up across clicks on items whose callback id is 1;
   * nothing here ever empties it, so each click reapplies all earlier hides plus the new one.
   */
  List<DisplayOperation> hideList = new ArrayList<DisplayOperation>();
  /**
   * Static and only ever incremented, so the hover-filter menu steps through its three cases once
   * per program run, not once per instance.
   */
  static int counter = 0;

  /**
   * The order matters: the input document needs the frame from the toolkit step, and the display
   * machine step needs both the open input file (for its page count) and mainComposite from the
   * shell step.
   */
  private ToolkitViewEngineTest() throws JCPLib.Exception, ViewEngineException {
    // Initialize Toolkit:
    createToolkitInstances();

    // Open SWT shell:
    openShell();

    // Initialize DisplayMachine:
    createViewEngineInstances();
  }

  /**
   * Blocks in the standard SWT event loop until the shell is disposed, either by the Exit menu
   * item or by closing the window; only then does main go on to dispose.
   */
  private void runShell() {
    shell.layout();
    while (!shell.isDisposed()) {
      if (!display.readAndDispatch()) {
        display.sleep();
      }
    }
  }

  /**
   * Must run after runShell returns, because every handler in the event loop uses these objects.
   */
  private void dispose() throws ViewEngineException, JCPLib.Exception {
    // Release the current page, if any:
    if (currentPage != null) {
      // currentPage is owned by the page callback, which disposes it only when the next page is
      // requested, so the last page handed out is still open here.
      currentPage.dispose();
    }
    // Close the ViewEngine objects first:
    thumbView.close();
    view.close();
    document.close();
    displayMachine.close();

    // Once the DisplayMachine is closed, other objects may be disposed.
    inputFile.close();
    inputFile.dispose();
    frame.dispose();
    logInstance.dispose();
    logmodule.dispose();
    cpLib.dispose();

    // The SWT display is closed last, after all ViewEngine and toolkit objects that were created
    // on it.
    display.close();
  }

  public static void main(String[] args) {
    try {
      ToolkitViewEngineTest test = new ToolkitViewEngineTest();
      test.runShell();
      // If construction throws, dispose is never reached and objects created so far are left open;
      // any exception from runShell or dispose is also just printed.
      test.dispose();
    } catch (JCPLib.Exception e) {
      e.printStackTrace();
    } catch (ViewEngineException e) {
      e.printStackTrace();
    }
  }

  FileInputDocument getInputFile() {
    return inputFile;
  }

  /**
   * Example: VIEWENGINETESTDIR=/data gives "/data/", while a value already ending in "/" or "\" is
   * kept as is. If both the variable and java.io.tmpdir are missing, the prefix is "" and all
   * files resolve against the working directory.
   */
  private static String getTestDirectory() {
    String tdir = System.getenv(TESTDIRENVNAME);
    if (tdir == null) {
      tdir = System.getProperty("java.io.tmpdir");
    }
    if (tdir == null) {
      tdir = "";
    } else if (!tdir.endsWith("/") && !tdir.endsWith("\\")) {
      tdir += "/";
    }
    return tdir;
  }

  private void createToolkitInstances() throws JCPLib.Exception {
    initializeToolkit();

    // Create an input document:
    inputFile = getInputDocument(frame, testDirectory + FILENAME);
  }

  private void openShell() {
    display = new Display();
    shell = new Shell(display);
    shell.setText("Toolkit/ViewEngine Test");
    // Attach menu bar to shell:
    createMenu();
    // The composite is the parent for both the thumbnail view and the toolkit view; its two grid
    // columns place them side by side.
    mainComposite = new Composite(shell, SWT.NONE);
    // FillLayout lets mainComposite fill the whole shell client area.
    shell.setLayout(new FillLayout());

    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    mainComposite.setLayout(gridLayout);
    shell.open();
  }

  private void createViewEngineInstances() throws ViewEngineException, JCPLib.Exception {
    // The DisplayMachine should not be created earlier, since it
    // needs the native library:
    DisplayMachine.loadNativeLibrary(NATIVELIBRARYNAME);
    // Log messages from the display machine are echoed to standard output as well as written to
    // the log file named in the arguments.
    displayMachine = swtf.createSWTDisplayMachine("GUG", "tktest", "cpdbwb.lic", "workbench", "",
        testDirectory, testDirectory, testDirectory, testDirectory,
        testDirectory + "dpviewtoolkittestve.log", new LogMessageListener() {
          @Override
          public void logMessage(LogMessage message) {
            System.out.println(message.getMessage());
          }
        });

    displayMachine.setToolkitCompatibility(false);
    displayMachine.setOddPagesOnLeftSide(false);
    int tmp = (int) inputFile.getNumberOfPages();
    // Caps the document at NUMBEROFDESIREDPAGES: a 5-page file gives 2 pages, a 1-page file gives
    // 1.
    int nop = NUMBEROFDESIREDPAGES <= tmp ? NUMBEROFDESIREDPAGES : tmp;
    // Pages are not read directly by the document; each page is pulled through
    // GetToolkitPageCallback when the view needs it.
    document = SWTToolkitFactory.createSWTToolkitDocument(displayMachine, null, inputFile, nop, false,
        new GetToolkitPageCallback());

    // Create necessary ViewEngine objects
    thumbView = swtf.createSWTThumbView(mainComposite);
    // The three callbacks receive the item under the pointer, or null when the pointer is outside
    // any item, together with the modifier keys held.
    view = SWTToolkitFactory.createSWTToolkitView(mainComposite, null, new IToolkitItemCallback() {
      @Override
      public void hoverOverDocponentItem(int id, DocponentItem item, ModifierKeys keys) {
        try {
          displayItemInfo("Over item: ", item, keys);
          // The hovered item handle is released right after printing, so a new handle is expected
          // with each hover event.
          item.dispose();
        } catch (JCPLib.Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void clickDocponentItem(int id, DocponentItem item, ModifierKeys keys) {
        try {
          displayItemInfo("Item clicked: ", item, keys);
          // Only callbacks with id 1 hide the item; the item is not disposed here, unlike the
          // other two handlers, because it goes into a HideOperation in hideList.
          if (item != null && id == 1) {
            long t1 = System.currentTimeMillis();
            HideOperation hideOp = new HideOperation(item);
            hideList.add(hideOp);
            long t2 = System.currentTimeMillis();
            long t3 = 0;
            try {
              // The full list is passed each time, so the page shows every item hidden since
              // startup or since the last id-1 click.
              view.setDisplayOperations(1, hideList);
              t3 = System.currentTimeMillis();
            } catch (ViewEngineException e) {
              e.printStackTrace();
            }
            // Prints two timings: the first is building the HideOperation, the second is applying
            // the list to the view.
            System.out.println("CCCC diff: " + (t2 - t1) + " / " + (t3 - t2));
          }
        } catch (JCPLib.Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void doubleClickDocponentItem(int id, DocponentItem item, ModifierKeys keys) {
        try {
          displayItemInfo("Item double clicked: ", item, keys);
          if (item != null) {
            item.dispose();
          }
        } catch (JCPLib.Exception e) {
          e.printStackTrace();
        }
      }
    });
    view.setDocument(document);
    view.setPageLayout(PageLayout.SINGLE_PAGE);
    view.setRasteredText(true);
    view.setScaleToGray(true);
    // Items under the pointer are highlighted in red while hover data is on.
    view.setItemHoverData(true, swtf.getColor(new RGB(0xFF, 0x00, 0x00)));
    view.setZoomFactor(ZoomValue.ZOOM_PAGEWIDTH);
    // Attaching the view lets the thumbnail view follow and navigate the same document.
    thumbView.setView(view);
  }

  /**
   * Picks a description by docponent type: 18 is read through useAsText and 25 through useAsImage,
   * while 23 and 26 only print a label with a newline, so for those the Keys part lands on the
   * next line.
   */
  static void displayItemInfo(String prefix, DocponentItem item, ModifierKeys keys) {
    try {
      System.out.print(prefix);
      // A null item means the pointer was outside every item; keys is still read below, so it must
      // be non-null.
      if (item == null) {
        System.out.print("Click outside item");
      } else if (item.getDocponentType() == 18) {
        Text text = item.useAsText();
        System.out
            .print("Text: " + text.getText() + " X: " + text.getPositionX().getString()
                + " Y: " + text.getPositionY().getString());
      } else if (item.getDocponentType() == 25) {
        Image image = item.useAsImage();
        System.out.print("Image, bpp: " + image.getBitsPerPixel());
      } else if (item.getDocponentType() == 23) {
        System.out.println("RectItem");
      } else if (item.getDocponentType() == 26) {
        System.out.println("PathItem");
      } else {
        System.out.print("Other type: " + item.getDocponentType());
      }

      System.out.print(" Keys:");
      if (keys.isShiftPressed()) {
        System.out.print(" Shift");
      }
      if (keys.isCtrlPressed()) {
        System.out.print(" Ctrl");
      }
      if (keys.isAltPressed()) {
        System.out.print(" Alt");
      }
      System.out.println();
    } catch (JCPLib.Exception e) {
      e.printStackTrace();
    }
  }

  private void createMenu() {
    Menu menuBar = new Menu(shell, SWT.BAR);

    MenuItem fileMenuItem = new MenuItem(menuBar, SWT.CASCADE);
    fileMenuItem.setText("File");

    Menu fileMenu = new Menu(menuBar);
    fileMenuItem.setMenu(fileMenu);
    MenuItem item = new MenuItem(fileMenu, SWT.NONE);
    item.setText("Toggle Tool Mode");
    item.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent event) {
        try {
          // Toggles between arrow mode and item selection mode; any other current mode also
          // switches to arrow mode.
          if (view.getToolMode() == ToolMode.TOOLMODE_ARROW) {
            // Item selection mode:
            view.setToolMode(ToolMode.TOOLMODE_ITEMSELECTION);
          } else {
            // Arrow mode:
            view.setToolMode(ToolMode.TOOLMODE_ARROW);
          }
        } catch (ViewEngineException e) {
          e.printStackTrace();
        }
      }
    });

    item = new MenuItem(fileMenu, SWT.NONE);
    item.setText("Reset item selection");
    item.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent event) {
        try {
          // First selection passes false for types 25, 17 and 18, the second passes true for them,
          // and the third passes false for all types through setHoveringTypeFilterForAllTypes;
          // later selections change no filter.
          switch (counter) {
          case 0:
            view.setHoveringTypeFilter(25, false);
            view.setHoveringTypeFilter(17, false);
            view.setHoveringTypeFilter(25, false);
            view.setHoveringTypeFilter(18, false);
            break;
          case 1:
            view.setHoveringTypeFilter(25, true);
            view.setHoveringTypeFilter(17, true);
            view.setHoveringTypeFilter(25, true);
            view.setHoveringTypeFilter(18, true);
            break;
          case 2:
            view.setHoveringTypeFilterForAllTypes(false);
            break;
          default:
            break;
          }
          counter++;
          // Runs on every selection, so the document is asked for 10 pages each time regardless of
          // the counter.
          document.setNewNumberOfPages(10);
        } catch (ViewEngineException e) {
          e.printStackTrace();
        }
      }
    });
    new MenuItem(fileMenu, SWT.SEPARATOR);
    item = new MenuItem(fileMenu, SWT.NONE);
    item.setText("Clear display operations on page 1");
    item.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent event) {
        try {
          ArrayList<DisplayOperation> d = new ArrayList<DisplayOperation>();
          // An empty list removes all display operations from page 1, but hideList keeps its
          // entries, so the next id-1 click brings the earlier hides back.
          view.setDisplayOperations(1, d);
        } catch (JCPLib.Exception e) {
          e.printStackTrace();
        } catch (ViewEngineException e) {
          e.printStackTrace();
        }
      }
    });
    item = new MenuItem(fileMenu, SWT.NONE);
    item.setText("Some display operations on page 1");
    item.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent event) {
        try {
          // The first Text item on page 1 is searched once and then cached in textItem for later
          // selections.
          if (textItem == null) {
            Page p1 = getInputFile().getPage(1);
            ItemCollection items = p1.select();
            int n = items.getNumberOfItems();
            for (int i = 0; i < n; i++) {
              DocponentItem d = items.getItem(i);
              if (d instanceof Text) {
                textItem = (Text) d;
                break;
              }
            }
            if (textItem == null) {
              System.out.println("There were no text items");
              return;
            }
          }
          List<DisplayOperation> l = new ArrayList<DisplayOperation>();
          l.add(new HideOperation(textItem));
          // Replaces the whole operation list of page 1 with this single hide, so hides collected
          // in hideList are not shown until the next id-1 click.
          view.setDisplayOperations(1, l);
        } catch (JCPLib.Exception e) {
          e.printStackTrace();
        } catch (ViewEngineException e) {
          e.printStackTrace();
        }
      }
    });
    new MenuItem(fileMenu, SWT.SEPARATOR);
    item = new MenuItem(fileMenu, SWT.NONE);
    item.setText("Remove texts in page 1");
    item.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent event) {
        try {
          // removeText is true only while these two calls run, so the page callback strips text
          // only from page requests made during them; later requests load page 1 unchanged.
          removeText = true;
          document.invalidatePage(1);
          document.redrawAttachedViews();
          removeText = false;
        } catch (ViewEngineException e) {
          e.printStackTrace();
        }
      }
    });
    new MenuItem(fileMenu, SWT.SEPARATOR);
    item = new MenuItem(fileMenu, SWT.NONE);
    item.setText("Exit");
    item.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent event) {
        shell.close();
      }
    });
    shell.setMenuBar(menuBar);
  }

  // Initializes the Toolkit:
  private void initializeToolkit() throws JCPLib.Exception {
    // A developer can experiment with different tracing levels:
    cpLib = new JCPLib(NATIVELIBRARYNAME, null, testDirectory + "dpviewtoolkittest.trc");
    cpLib.setTraceLevel(8);

    // Optionally activate logging to a user defined file:
    logmodule = new Module(cpLib);
    logInstance = new Instance(logmodule, "JAVA", testDirectory + "dpviewtoolkittest.log",
        8192);
    frame = new Frame(logInstance, testDirectory, testDirectory + "cpdbwb.lic",
        testDirectory + "ftmgr.xml", "workbench", "LICENSE_KEY");
    // The frame is the factory context for every toolkit object below: input documents, colours,
    // lines, fonts and barcodes.
    frame.setProcessingMode(0);
  }

  // Creates an input document from a file.
  private static FileInputDocument getInputDocument(Frame frame, String dirname)
      throws JCPLib.Exception {
    FileInputDocument inputFile = null;
    {
      InputDocumentAttributes attributes = new InputDocumentAttributes(frame);
      inputFile = new FileInputDocument(frame, dirname, attributes);
      // The attributes are only needed while the input document is being created and are released
      // straight after.
      attributes.dispose();
    }

    // Return the input file:
    return inputFile;
  }

  // Adds a frame around an image for some testing.
  void highlightImage(Page p) {
    try {
      ItemCollection items;

      items = p.select();
      // Walks the items with hasNext/next; for each Image a red border of four weight-1 lines is
      // put on the page, 1.0 outside each edge in the values read with getValue("mm").
      while (items.hasNext()) {
        Object d = items.next();
        if (d instanceof Image) {
          Image image = (Image) d;
          double x = image.getPositionX().getValue("mm");
          double y = image.getPositionY().getValue("mm");
          double width = image.getWidth().getValue("mm");
          double height = image.getHeight().getValue("mm");

          Color c = new Color(frame);
          c.setRGB(255, 0, 0);

          // Draw top line:
          Line line = new Line(frame);
          line.setColor(c);
          // Example: an image at x = 10 with width 30 gives a top line starting at 9 with length
          // 32, ending at 41, so it overlaps the left and right lines at both corners.
          line.setVector(new Length(frame, width + 2.0, 4),
              new Length(frame, 0.0, 4));
          line.setWeight(1);
          p.put(line, new Length(frame, x - 1.0, 4),
              new Length(frame, y - 1.0, 4));
          line.dispose();

          // Draw bottom line:
          line = new Line(frame);
          line.setColor(c);
          line.setVector(new Length(frame, width + 2.0, 4),
              new Length(frame, 0.0, 4));
          line.setWeight(1);
          p.put(line, new Length(frame, x - 1.0, 4),
              new Length(frame, y + height + 1, 4));
          line.dispose();

          // Draw left line:
          line = new Line(frame);
          line.setColor(c);
          line.setVector(new Length(frame, 0.0, 4),
              new Length(frame, height + 2.0, 4));
          line.setWeight(1);
          p.put(line, new Length(frame, x - 1.0, 4),
              new Length(frame, y - 1.0, 4));
          line.dispose();

          // Draw right line:
          line = new Line(frame);
          line.setColor(c);
          line.setVector(new Length(frame, 0.0, 4),
              new Length(frame, height + 2.0, 4));
          line.setWeight(1);
          // The right line starts at x + width + 1.0, mirroring the left line at x - 1.0; both are
          // height + 2.0 long, from y - 1.0.
          p.put(line, new Length(frame, x + width + 1.0, 4),
              new Length(frame, y - 1.0, 4));
          line.dispose();
          // Each line is disposed once put on the page, and the colour after all four lines use
          // it.
          c.dispose();
        }
      }
    } catch (JCPLib.Exception e) {
      e.printStackTrace();
    }
  }

  @SuppressWarnings("unused")
  static void putBarcode(Frame frame, Page page, int no) throws JCPLib.Exception {
    System.out.println("Here comes the barcode");
    Font f = null;
    f = new Font(frame, "courier", new Length(frame, "7.5pt"), 2, 0);
    Barcode barcode = new Barcode(frame);
    barcode.setType("EAN 13", false, 1);
    barcode.setMetrics(new Length(frame, "22mm"), new Length(frame, "12mm"), 3.0);

    barcode.showHRI(true);
    barcode.setFont(f);
    // Eleven fixed digits plus the last digit of no give a twelve-digit data string; for example
    // no = 23 appends 3.
    barcode.setDataString("97802017007" + (no % 10));

    // Places the barcode 1 cm from the page origin on both axes.
    page.put(barcode, new Length(frame, "1cm"), new Length(frame, "1cm"));

    barcode.dispose();
    barcode = null;
    f.dispose();
    f = null;
  }

  private class GetToolkitPageCallback implements IToolkitPageCallback {
    @Override
    public Page getToolkitPage(int pageNo) {
      try {
        // Disposing the previous page before loading the next keeps at most one Page open, and
        // dispose() releases whichever one is still held at exit.
        if (currentPage != null) {
          currentPage.dispose();
          currentPage = null;
        }
        currentPage = getInputFile().getPage(pageNo);

        // Only while the "Remove texts" handler has set the flag: text items are removed from the
        // loaded page and image items are printed before the borders are added.
        if (removeText) {
          ItemCollection ic = currentPage.select();
          int n = ic.getNumberOfItems();
          for (int i = 0; i < n; i++) {
            DocponentItem item = ic.getItem(i);
            if (item instanceof Text) {
              // remove text:
              item.removeFromPage();
            }
            {
              if ((Object) item instanceof Image) {
                Image image = (Image) (Object) item;
                String msg = image.getType() + " " + image.getWidth() + " " + image.getHeight()
                + " " + image.getPositionX() + " " + image.getPositionY();
                System.out.println(msg);
              }
            }
            // Every item handle from the selection is released, whether it was removed, logged or
            // left unchanged.
            item.dispose();
          }

          // Borders are drawn only on pages loaded in remove-text mode, after the text has been
          // removed.
          highlightImage(currentPage);
        }
        return currentPage;
      } catch (JCPLib.Exception e) {
        e.printStackTrace();
      }
      // Reached only after a toolkit exception, so the document is handed null for that page;
      // currentPage may have been disposed and set to null or still hold the partly edited page.
      return null;
    }
  }
}
