/*
 * Opens an SWT window that shows one input file through a view engine, built on a native toolkit
 * that supplies the file's pages. The constructor sets things up in a fixed order: first the
 * toolkit objects and the input file, then the shell with its Test menu and composite, then the
 * display machine, document and view placed in that composite. main reads the arguments, runs the
 * event loop until the shell is disposed, and then calls dispose, which releases everything
 * roughly in reverse order of creation. The document gets its pages through the inner callback,
 * which keeps at most one page open at a time in currentPage.
 */
package ch.ixleno.jviewengine.toolkit.test;

import ch.ixleno.jviewengine.DisplayMachine;
import ch.ixleno.jviewengine.Document;
import ch.ixleno.jviewengine.LogMessage;
import ch.ixleno.jviewengine.LogMessageListener;
import ch.ixleno.jviewengine.SWTFactory;
import ch.ixleno.jviewengine.SWTGraphicsContextWrapper;
import ch.ixleno.jviewengine.ViewEngineException;
import ch.ixleno.jviewengine.enums.PageLayout;
import ch.ixleno.jviewengine.enums.PrintPageAreaMode;
import ch.ixleno.jviewengine.toolkit.IToolkitPageCallback;
import ch.ixleno.jviewengine.toolkit.SWTToolkitFactory;
import ch.ixleno.jviewengine.toolkit.ToolkitView;

import net.compart.cplib.applog.Instance;
import net.compart.cplib.applog.Module;
import net.compart.cplib.cjava.JCPLib;
import net.compart.cplib.docponent.FileInputDocument;
import net.compart.cplib.docponent.Frame;
import net.compart.cplib.docponent.InputDocumentAttributes;
import net.compart.cplib.docponent.Page;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

public class ToolkitViewer {

	private static final String NATIVELIBRARYNAME = "cpVTK";

	/**
	 * Base directory for the input file, the trace and log files and the display machine's
	 * directories: the working directory plus a trailing slash.
	 */
	private static final String testDirectory = System.getProperty("user.dir") + "/";

	private static final SWTFactory swtf = new SWTFactory();
	
	private FileInputDocument inputFile;
	
	JCPLib cpLib;
	Frame frame;
	Module logmodule;
	Instance logInstance;

	Display display;
	Shell shell;
	Composite mainComposite;
	
	DisplayMachine displayMachine;
	Document document;
	ToolkitView view;

	/**
	 * The one page held open. GetToolkitPageCallback sets and replaces it, and dispose releases
	 * it.
	 */
	Page currentPage;
	
	// -----------------------------------------------------------------------
	// Main Framework
	// -----------------------------------------------------------------------
	
	private void runShell() {
		// Blocks until the shell is disposed, for example by Exit or by closing the window, and
		// sleeps while no event is pending.
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}		
	}

	private void dispose() throws ViewEngineException, JCPLib.Exception {
		// The callback may never have been called, so currentPage can still be null here.
		if (currentPage != null) {			
			currentPage.dispose();
		}
		// Each object is released before the ones it was built from: the view before the document,
		// the document before the display machine, the input file before its frame, and the log
		// objects and library last.
		view.close();
		document.close();
		displayMachine.close();
		inputFile.close();
		inputFile.dispose();
		frame.dispose();
		logInstance.dispose();
		logmodule.dispose();
		cpLib.dispose();
		display.close();
	}

	/**
	 * Falls back to the system temp directory when the variable is unset, and adds a trailing
	 * separator so a file name can be appended directly. For example, "/opt/lic" becomes
	 * "/opt/lic/", while "C:\lic\" stays unchanged. It returns "" only when both sources are null.
	 */
	private static String getDirectoryFromEnviromentalVariable(String variableName) {
		String directory = System.getenv(variableName);
		if(directory == null) {
			directory = System.getProperty("java.io.tmpdir");
		}
		if(directory == null) {
			directory = "";
		} else {
			if(	!directory.endsWith("/") &&
				!directory.endsWith("\\")
				) {
				directory += "/";
			}
		}
		return directory;
	}

	private void createViewEngineInstances(int gotoPage) throws ViewEngineException, JCPLib.Exception {
		// The native library is loaded before the display machine is created from it.
		DisplayMachine.loadNativeLibrary(NATIVELIBRARYNAME);
		displayMachine = swtf.createSWTDisplayMachine(
			"GUG",
			"tktest",
			getDirectoryFromEnviromentalVariable("CPLICENSEPATH") + "cpdbwb.lic",
			"workbench",
			"",
			testDirectory, testDirectory, testDirectory, testDirectory,
			testDirectory + "viewer.log",
			new LogMessageListener() {
				
				@Override
				public void logMessage(LogMessage logMessage) {
					System.out.println(logMessage.getMessage());
				}
			});
		displayMachine.setToolkitCompatibility(false);
		// Needs inputFile from createToolkitInstances. The page count is cast to int, and pages
		// are fetched on demand through GetToolkitPageCallback.
		document = SWTToolkitFactory.createSWTToolkitDocument(displayMachine, null, inputFile,
			(int)inputFile.getNumberOfPages(), false, new GetToolkitPageCallback());
		// mainComposite is the parent, so openShell must have run before this method.
		view =  SWTToolkitFactory.createSWTToolkitView(mainComposite, null, null);
		view.setDocument(document);
		view.setPageLayout(PageLayout.SINGLE_PAGE);
		view.setRasteredText(true);
		view.setScaleToGray(true);
		// gotoPage stays -1 when no -page argument is given, so navigation is skipped then, and
		// also for 0.
		if (gotoPage > 0) {
			view.gotoPage(gotoPage);
		}
	}
	
	// -----------------------------------------------------------------------
	// Helper
	// -----------------------------------------------------------------------

	private static FileInputDocument getInputDocument(Frame frame, String fileName) throws JCPLib.Exception {
		InputDocumentAttributes attrs = new InputDocumentAttributes(frame);
		FileInputDocument inputFile = new  FileInputDocument(frame, fileName, attrs);
		// The attributes are disposed as soon as the input document has been constructed from
		// them.
		attrs.dispose();
		return inputFile;
	}
	
	// -----------------------------------------------------------------------
	// SWT Output Tests
	// -----------------------------------------------------------------------
	private void openShell() {

		display = new Display();
		shell = new Shell(display);
		shell.setText("Toolkit/ViewEngine Test");

		Menu menuBar = new Menu(shell, SWT.BAR);

		// All about first menu ============================

		MenuItem fileMenuHeader= new MenuItem(menuBar, SWT.CASCADE);
		fileMenuHeader.setText("&Test");

		Menu fileMenu = new Menu(shell, SWT.DROP_DOWN);
		fileMenuHeader.setMenu(fileMenu);

		MenuItem fileSaveItem = new MenuItem(fileMenu, SWT.PUSH);
		fileSaveItem.setText("&Print");
		fileSaveItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// open returns null when the user cancels the dialog.
				PrinterData data = new PrintDialog(shell).open();
				// dialog cancelled
				if (data == null) {
					return;
				}
				Printer printer = new Printer(data);
				// Prints only page 1, filling the printer's client area at the printer's DPI.
				// endJob sits in finally, so it runs even when printPage throws.
				try {
					printer.startJob("SWTTestPrint");
					GC gc = new GC(printer);
					SWTGraphicsContextWrapper gcWrapper = new SWTGraphicsContextWrapper(gc);
					Rectangle rect = printer.getClientArea();
					printer.startPage();			
					document.printPage(gcWrapper, 1, 
						rect.x, rect.y, rect.width, rect.height,
						printer.getDPI().x, printer.getDPI().y,
						PrintPageAreaMode.FILL_PAGE, false, false, false, true, true, true);
					printer.endPage();
				} catch (ViewEngineException e1) {
					e1.printStackTrace();
				} finally {
					printer.endJob();
				}
			}
		});

		MenuItem testRasterText = new MenuItem(fileMenu, SWT.PUSH);
		testRasterText.setText("&Raster Text");
		testRasterText.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// Flips rastered text on each click. createViewEngineInstances starts it
					// switched on.
					ToolkitViewer.this.view.setRasteredText(!ToolkitViewer.this.view.getRasteredText());
				} catch (ViewEngineException e1) {
					e1.printStackTrace();
				}
			}
		});

		MenuItem testSearch = new MenuItem(fileMenu, SWT.PUSH);
		testSearch.setText("&Search Text");
		testSearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// Searches the view for a fixed string literal, using constant flag values.
					ToolkitViewer.this.view.search("\ud83d\ude011", false, true, true, false, false);
				} catch (ViewEngineException e1) {
					e1.printStackTrace();
				} 
			}
		});
		
		MenuItem fileExitItem = new MenuItem(fileMenu, SWT.PUSH);
		fileExitItem.setText("&Exit");
		fileExitItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Closing the shell ends the loop in runShell, after which main calls dispose.
				shell.close();
			}
		});
		
		shell.setMenuBar(menuBar);
		mainComposite = new Composite(shell, SWT.NONE);
		// FillLayout makes mainComposite fill the shell, and the composite uses a two-column grid.
		shell.setLayout(new FillLayout());
		GridLayout bottomGridLayout = new GridLayout();
	    bottomGridLayout.numColumns = 2;
	    mainComposite.setLayout(bottomGridLayout);
	    shell.open();
	}

	// -----------------------------------------------------------------------
	// Operations
	// -----------------------------------------------------------------------

	private void createToolkitInstances(String inputFile) throws JCPLib.Exception {
		cpLib = new JCPLib(NATIVELIBRARYNAME, null, testDirectory + "viewer.trc");
		logmodule = new Module(cpLib);
		// The log instance writes to viewer.log in the working directory with a size argument of
		// 8*1024 = 8192.
		logInstance = new Instance(logmodule, "JAVA", testDirectory + "viewer.log", 8*1024);
		frame = new Frame(logInstance, testDirectory, getDirectoryFromEnviromentalVariable("CPLICENSEPATH") + "cpsdk.lic");
		frame.setProcessingMode(0);
		// The name is resolved against the working directory. With no -i argument it is just that
		// directory path.
		this.inputFile = getInputDocument(frame, testDirectory + inputFile);
	}
	
	/**
	 * The order matters because createViewEngineInstances needs inputFile from the first step and
	 * mainComposite from the second.
	 */
	private ToolkitViewer(String inputFile, int gotoPage) throws JCPLib.Exception, ViewEngineException {
		createToolkitInstances(inputFile);
		openShell();
		createViewEngineInstances(gotoPage);
	}

	// -----------------------------------------------------------------------
	// Main
	// -----------------------------------------------------------------------

	public static void main(String[] args) {
		try {
			String inputFile = "";
			int gotoPage = -1;
			// "-i name" sets the trimmed input file name and "-page n" sets the page to open.
			// Other arguments are ignored. For example, "-i in.dat -page 3" gives inputFile
			// "in.dat" and gotoPage 3.
			for(int argNo = 0; argNo < args.length; argNo++) {
				if(args[argNo].equals("-i")) {
					inputFile = args[++argNo].trim();
				} else if(args[argNo].equals("-page")) {
					gotoPage = Integer.parseInt(args[++argNo]);
				}
			}
			ToolkitViewer app = new ToolkitViewer(inputFile, gotoPage);
			app.runShell();
			// dispose runs only after the event loop ends normally. An exception thrown during
			// construction skips it.
			app.dispose();				
		} catch (JCPLib.Exception e1) {
			e1.printStackTrace();
		} catch (ViewEngineException e1) {
			e1.printStackTrace();
		}

	}
	
	// -----------------------------------------------------------------------
	// Helper
	// -----------------------------------------------------------------------


	private class GetToolkitPageCallback implements IToolkitPageCallback {
		@Override
		public Page getToolkitPage(int pageNumber) {
			try {
				if (currentPage != null) {
					currentPage.dispose();
					currentPage = null;
				}
				currentPage = inputFile.getPage(pageNumber);				
				return currentPage;
			} catch (net.compart.cplib.cjava.JCPLib.Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	};
}
