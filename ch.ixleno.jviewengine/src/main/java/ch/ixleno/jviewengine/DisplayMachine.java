package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.DocumentChangeEvent;
import ch.ixleno.jviewengine.enums.LogSeverity;
import ch.ixleno.jviewengine.enums.ViewChangeEvent;
import ch.ixleno.jviewengine.enums.ViewEngineError;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Singleton holder of the view engine's native display machine.
 * Dispatches log messages and document / view change events to registered listeners.
 */
public class DisplayMachine extends ViewEngineClass {

	private static DisplayMachine singleton = null;
	private static boolean dllLoaded = false;
	
	private ArrayList<LogMessageListener> logMessageListeners = null;
	private ArrayList<ChangeEventListener> currentDocumentChangedListeners = null;
	private ArrayList<ChangeEventListener> numberOfPagesChangedListeners = null;
	private ArrayList<ChangeEventListener> displayAnnotationChangedListeners = null;
	private ArrayList<ChangeEventListener> loadDocumentChangedListeners = null;
	private ArrayList<ChangeEventListener> currentViewChangedListeners = null;
	private ArrayList<ChangeEventListener> pageNumberChangedListeners = null;
	private ArrayList<ChangeEventListener> zoomFactorChangedListeners = null;
	private ArrayList<ChangeEventListener> layoutChangedListeners = null;
	private ArrayList<ChangeEventListener> toolModeChangedListeners = null;
	private ArrayList<ChangeEventListener> scaleToGrayChangedListeners = null;
	private ArrayList<ChangeEventListener> rasteredTextChangedListeners = null;

	private INativeDisplayMachine synchronousRunner;
	private INativeDisplayMachine asynchronousRunner;
	private INativeDisplayMachine neutralProxy;
	private IInvocationHandlerFactory handlerFactory;

	
	

	/**
	 * Creates the single display machine, loading the default native library first unless it was loaded or declined before.
	 * @throws ViewEngineException if a display machine has already been created
	 */
	static DisplayMachine createDisplayMachine(String configPath, String fontPath, String ICCProfilesPath, String cachePath, String tempPath, String nativePath, String resourcePath, String defaultImagePath, String defaultAnnotationSound, String logFilePath, LogMessageListener lml, IInvocationHandlerFactory handlerf) throws ViewEngineException
	{
		// Only one display machine may exist at a time; close() resets the singleton so a later
		// call can create a new one.
		if (singleton != null) throw new ViewEngineException(ViewEngineError.ILLEGALCALL,"display machine already created");
		// dllLoaded is also set by loadNativeLibrary and doNotLoadNativeLibrary, so either of
		// those called beforehand suppresses loading the default "ViewEngine" library here.
		if (!dllLoaded)
		{
			// If this throws, dllLoaded stays false and singleton stays null, so a later call
			// tries the load again.
			System.loadLibrary("ViewEngine");
			dllLoaded = true;
		}
		// The native class setup and the paths must be in place before the constructor opens the
		// native display machine.
		NativeDisplayMachine.initClass();
		NativeDisplayMachine.setPathsAndLogFile(nativePath, resourcePath, defaultImagePath, defaultAnnotationSound, logFilePath);
		// The singleton is assigned only after the constructor returns; if opening the native
		// handle throws, no display machine is registered and creation may be retried.
		singleton = new DisplayMachine(configPath, fontPath, ICCProfilesPath, cachePath, tempPath, lml, handlerf);
		return singleton;
	}

	private DisplayMachine(String configPath, String fontPath, String ICCProfilesPath, String cachePath, String tempPath, LogMessageListener lml, IInvocationHandlerFactory handlerf) throws ViewEngineException
	{
		// The same native object is reached through three proxies; setters in this class go
		// through the asynchronous one, getters through the neutral one, and opening the handle
		// through the synchronous one.
		ProxySet<INativeDisplayMachine> remoter = new ProxySet<INativeDisplayMachine>(new NativeDisplayMachine(this), INativeDisplayMachine.class, handlerf);
		asynchronousRunner = remoter.getAsynchronousRunner();
		synchronousRunner = remoter.getSynchronousRunner();
		neutralProxy = remoter.getNeutralRunner();
		// Kept so that colour objects created later use the same invocation handler factory as
		// this machine's proxies.
		handlerFactory = handlerf;
		
		// The initial listener is registered before the native machine is opened, so log messages
		// produced while opening can already reach it.
		if (lml != null)
			addLogMessageListener(lml);

		// Opening runs synchronously because the handle must exist before this constructor returns
		// and any other call uses it.
		handle = synchronousRunner.openDisplayMachine(configPath, fontPath, ICCProfilesPath, cachePath, tempPath);
	}
	
	protected void closeHandle() throws ViewEngineException
	{
		// The handle is released through the asynchronous proxy, so the native close may still be
		// pending when this method returns.
		asynchronousRunner.closeHandle(handle);
	}

	/**
	 * Closes the display machine and releases its native handle; afterwards a new display machine may be created.
	 * @throws ViewEngineException 
	 */
	public void close() throws ViewEngineException
	{
		// The native handle is released first; the singleton is cleared afterwards, and is not
		// cleared if closing throws.
		super.close();
		singleton = null;
	}
	
	/**
	 * Loads the given native library instead of the default one. Cannot be processed if the native library has already been loaded
	 * or loading was declined, so call it before the display machine is created.
	 * @param libraryName name of the library
	 * @throws ViewEngineException
	 */
	public static void loadNativeLibrary(String libraryName) throws ViewEngineException
	{
		// The flag is shared with doNotLoadNativeLibrary and createDisplayMachine, so this fails
		// once any library was loaded or loading was declined.
		if (dllLoaded)
			throw new ViewEngineException(ViewEngineError.ILLEGALCALL, "The library is loaded already or it was declared to not load a native library");
		System.loadLibrary(libraryName);
		// Set only after a successful load, so a failed load leaves the call repeatable.
		dllLoaded = true;
	}

	/**
	 * Declares that no native library is to be loaded when the display machine is created. May only be called once, before the display machine is created.
	 * @throws ViewEngineException
	 */
	public static void doNotLoadNativeLibrary() throws ViewEngineException
	{
		if (dllLoaded)
			throw new ViewEngineException(ViewEngineError.ILLEGALCALL, "This function can only be called once and BEFORE the display machine was created");
		// No library is loaded; the flag alone makes createDisplayMachine skip the default
		// library, so the native code must already be available some other way.
		dllLoaded = true;
	}
	
	/**
	 * Gets the reference to the DisplayMachine created
	 * @return The reference to the DisplayMachine created, null if none was created so far
	 */
	static public DisplayMachine getDisplayMachine()
	{
		return singleton;
	}
	
	
	
	/**
	 * Sets the toolkit compatibility mode
	 * @param compatible The toolkit compatibility setting
	 * @throws ViewEngineException
	 */
	public void setToolkitCompatibility(boolean compatible) throws ViewEngineException
	{
		// Runs through the asynchronous proxy, so a getter called directly afterwards may be
		// processed before this setting has been applied.
		asynchronousRunner.setToolkitCompatibility(handle, compatible);
	}
	
	/**
	 * @return The actual toolkit compatibility setting
	 * @throws ViewEngineException
	 */
	public boolean getToolkitCompatibility() throws ViewEngineException
	{
		// Setters in this class use the asynchronous proxy, getters the neutral one.
		return neutralProxy.getToolkitCompatibility(handle);
	}

	
	/**
	 * Determines whether odd pages are displayed on the left side and even pages are displayed on the right side
	 * @param onLeft If true, shows odd pages on the left side, even pages on the right side (western style), if false shows even pages on the left, odd ones on the right (chinese/japanese style)
	 * @throws ViewEngineException
	 */
	public void setOddPagesOnLeftSide(boolean onLeft) throws ViewEngineException
	{
		asynchronousRunner.setOddPagesOnLeftSide(handle, onLeft);
	}
	

	/**
	 * @return The actual setting for odd page alignment, true if it is in western style, false if in chinese/japanese style
	 * @throws ViewEngineException
	 */
	public boolean getOddPagesOnLeftSide() throws ViewEngineException
	{
		return neutralProxy.getOddPagesOnLeftSide(handle);
	}
	

	/**
	 * Determines the transparency level for the currently highlighted selection rectangle
	 * @param transparencyLevel The transparency level, defined between 0.0 (transparent) and 1.0 (opaque)
	 * @throws ViewEngineException
	 */
	public void setSelectionRectangleTransparency(double transparencyLevel) throws ViewEngineException
	{
		asynchronousRunner.setSelectionRectangleTransparency(handle, transparencyLevel);
	}

	/**
	 * @return The actual current transparency level for the highlighted selection rectangle, defined between 0.0 (transparent) and 1.0 (opaque)
	 * @throws ViewEngineException
	 */
	public double getSelectionRectangleTransparency() throws ViewEngineException
	{
		return neutralProxy.getSelectionRectangleTransparency(handle);
	}

	

	/**
	 * Determines the color for the currently highlighted selection rectangle; only the red, green and blue channels are used
	 * @param color Specifies the color for the currently highlighted selection rectangle
	 * @throws ViewEngineException
	 */
	public void setSelectionRectangleColor(VEColor color) throws ViewEngineException
	{
		// Only the red, green and blue channels are passed to the native side; any other channel
		// of the colour is dropped.
		asynchronousRunner.setSelectionRectangleColor(handle, color.getRed(), color.getGreen(), color.getBlue());
	}

	/**
	 * @return The actual current color for the highlighted selection rectangle
	 * @throws ViewEngineException
	 */
	public VEColor getSelectionRectangleColor() throws ViewEngineException
	{
		// The native side returns an integer that is handed to VEColorInternal to build the
		// VEColor.
		int zwc = neutralProxy.getSelectionRectangleColor(handle);
		VEColorInternal zwci = new VEColorInternal(zwc, handlerFactory);
		VEColor res = zwci.getColor();
		// The internal wrapper is closed as soon as the colour has been read out.
		zwci.close();
		return res;
	}
	
	
	
	/**
	 * Switches drawing of oversize pages on or off.
	 * @param drawOversize Determines whether oversize pages are drawn or not
	 * @throws ViewEngineException
	 */
	public void setDrawOversizePages(boolean drawOversize) throws ViewEngineException
	{
		asynchronousRunner.setDrawOversizePages(handle, drawOversize);
	}
	

	/**
	 * @return The actual setting for drawing oversize pages
	 * @throws ViewEngineException
	 */
	public boolean getDrawOversizePages() throws ViewEngineException
	{
		return neutralProxy.getDrawOversizePages(handle);
	}



	/**
	 * Add a log listener to this engine. Log listeners are stored within this engine and will get invoked by the callback mechanism. You can have several listeners which will be invoked one after the other.
	 * @param oml the log listener to add
	 */
	public void addLogMessageListener(LogMessageListener oml)
	{
		// Listener lists are created on first add; every remove and fire method treats a null list
		// as having no listeners.
		if (logMessageListeners == null)
			logMessageListeners = new ArrayList<LogMessageListener>();
		// The same listener may be added more than once; it is then called once for each time it
		// was added.
		logMessageListeners.add(oml);
	}
	
	/**
	 * Removes a log listener from this engine.
	 * @param oml the log listener to remove
	 */
	public void removeLogMessageListener(LogMessageListener oml)
	{
		if (logMessageListeners == null)
			return;
		// ArrayList.remove drops only the first matching entry, so a listener added twice must be
		// removed twice.
		logMessageListeners.remove(oml);
	}

	
	@SuppressWarnings("unchecked")
	protected void fireLogMessage(String sourceFileName, int sourceLineNumber, int severity, String message)
	{
		if (logMessageListeners == null)
			return;
		// A copy is iterated so that a listener adding or removing listeners during the callback
		// does not change the list being walked.
		ArrayList<LogMessageListener> ll = (ArrayList<LogMessageListener>)logMessageListeners.clone();
		for (int i=0; i<ll.size(); i++)
		{
			LogMessageListener oml = ll.get(i);
			// A new LogMessage is built for each listener, so listeners do not share one instance;
			// LogSeverity.fromInt maps the native integer severity.
			oml.logMessage(new LogMessage(sourceFileName, sourceLineNumber, LogSeverity.fromInt(severity), message));
		}
	}
	
	
	


	
	/**
	 * Add a listener for an event that fires when the currently used document in this engine has been changed. ChangeEventListener are stored within this engine and will get invoked by the callback mechanism. You can have several listeners which will be invoked one after the other.
	 * @param scel The change event listener to add
	 */
	public void addCurrentDocumentChangedListener(ChangeEventListener scel)
	{
		if (currentDocumentChangedListeners == null)
			currentDocumentChangedListeners = new ArrayList<ChangeEventListener>();
		currentDocumentChangedListeners.add(scel);
	}
	
	/**
	 * Removes a document change listener from this engine.
	 * @param scel the change event listener to remove
	 */
	public void removeCurrentDocumentChangedListener(ChangeEventListener scel)
	{
		if (currentDocumentChangedListeners == null)
			return;
		currentDocumentChangedListeners.remove(scel);
	}
	
	
	@SuppressWarnings("unchecked")
	protected void fireCurrentDocumentChanged()
	{
		if (currentDocumentChangedListeners == null)
			return;
		// Iterating a copy lets listeners add or remove listeners during the callback without a
		// ConcurrentModificationException; such changes take effect from the next event.
		ArrayList<ChangeEventListener> ll = (ArrayList<ChangeEventListener>)currentDocumentChangedListeners.clone();
		for (Iterator<ChangeEventListener> it = ll.iterator(); it.hasNext(); )
		{
			ChangeEventListener scel = it.next();
			// An exception thrown by a listener ends the loop, and the remaining listeners are not
			// called for this event.
			scel.changeEventReceived();
		}
	}
	
	
	
	/**
	 * Add a listener for an event that fires when the number of pages of an open document has changed. 
	 * ChangeEventListener are stored within this engine and will get invoked by the callback mechanism. You can have several listeners which will be invoked one after the other.
	 * @param scel The change event listener to add
	 */
	public void addNumberOfPagesChangedListener(ChangeEventListener scel)
	{
		if (numberOfPagesChangedListeners == null)
			numberOfPagesChangedListeners = new ArrayList<ChangeEventListener>();
		numberOfPagesChangedListeners.add(scel);
	}
	
	/**
	 * Removes a number of pages listener from this engine.
	 * @param scel the change event listener to remove
	 */
	public void removeNumberOfPagesChangedListener(ChangeEventListener scel)
	{
		if (numberOfPagesChangedListeners == null)
			return;
		numberOfPagesChangedListeners.remove(scel);
	}


	@SuppressWarnings("unchecked")
	protected void fireNumberOfPagesChanged()
	{
		if (numberOfPagesChangedListeners == null)
			return;
		// Copy for the same reason as in fireCurrentDocumentChanged.
		ArrayList<ChangeEventListener> ll = (ArrayList<ChangeEventListener>)numberOfPagesChangedListeners.clone();
		for (Iterator<ChangeEventListener> it = ll.iterator(); it.hasNext(); )
		{
			ChangeEventListener scel = it.next();
			scel.changeEventReceived();
		}
	}
	
	
	/**
	 * Add a listener for an event that fires when the DisplayAnnotation property of an open document has changed. 
	 * ChangeEventListener are stored within this engine and will get invoked by the callback mechanism. You can have several listeners which will be invoked one after the other.
	 * @param scel The change event listener to add
	 */
	public void addDisplayAnnotationChangedListener(ChangeEventListener scel)
	{
		if (displayAnnotationChangedListeners == null)
			displayAnnotationChangedListeners = new ArrayList<ChangeEventListener>();
		displayAnnotationChangedListeners.add(scel);
	}
	
	/**
	 * Removes a display annotation listener from this engine.
	 * @param scel the change event listener to remove
	 */
	public void removeDisplayAnnotationChangedListener(ChangeEventListener scel)
	{
		if (displayAnnotationChangedListeners == null)
			return;
		displayAnnotationChangedListeners.remove(scel);
	}


	@SuppressWarnings("unchecked")
	protected void fireDisplayAnnotationChanged()
	{
		if (displayAnnotationChangedListeners == null)
			return;
		// Copy for the same reason as in fireCurrentDocumentChanged.
		ArrayList<ChangeEventListener> ll = (ArrayList<ChangeEventListener>)displayAnnotationChangedListeners.clone();
		for (Iterator<ChangeEventListener> it = ll.iterator(); it.hasNext(); )
		{
			ChangeEventListener scel = it.next();
			scel.changeEventReceived();
		}
	}



	/**
	 * Add a listener for an event that fires when the loading state of a document has changed. 
	 * ChangeEventListener are stored within this engine and will get invoked by the callback mechanism. You can have several listeners which will be invoked one after the other.
	 * @param scel The change event listener to add
	 */
	public void addLoadDocumentChangedListener(ChangeEventListener scel)
	{
		if (loadDocumentChangedListeners == null)
			loadDocumentChangedListeners = new ArrayList<ChangeEventListener>();
		loadDocumentChangedListeners.add(scel);
	}
	
	/**
	 * Removes a load document listener from this engine.
	 * @param scel the change event listener to remove
	 */
	public void removeLoadDocumentChangedListener(ChangeEventListener scel)
	{
		if (loadDocumentChangedListeners == null)
			return;
		loadDocumentChangedListeners.remove(scel);
	}


	@SuppressWarnings("unchecked")
	protected void fireLoadDocumentChanged()
	{
		if (loadDocumentChangedListeners == null)
			return;
		// Copy for the same reason as in fireCurrentDocumentChanged.
		ArrayList<ChangeEventListener> ll = (ArrayList<ChangeEventListener>)loadDocumentChangedListeners.clone();
		for (Iterator<ChangeEventListener> it = ll.iterator(); it.hasNext(); )
		{
			ChangeEventListener scel = it.next();
			scel.changeEventReceived();
		}
	}
	
	
	
	
	/**
	 * Add a listener for an event that fires when the currently used View in this engine has been changed. ChangeEventListener are stored within this engine and will get invoked by the callback mechanism. You can have several listeners which will be invoked one after the other.
	 * @param scel The change event listener to add
	 */
	public void addCurrentViewChangedListener(ChangeEventListener scel)
	{
		if (currentViewChangedListeners == null)
			currentViewChangedListeners = new ArrayList<ChangeEventListener>();
		currentViewChangedListeners.add(scel);
	}
	
	/**
	 * Removes a view changed listener from this engine.
	 * @param scel the change event listener to remove
	 */
	public void removeCurrentViewChangedListener(ChangeEventListener scel)
	{
		if (currentViewChangedListeners == null)
			return;
		currentViewChangedListeners.remove(scel);
	}
	
	
	@SuppressWarnings("unchecked")
	protected void fireCurrentViewChanged()
	{
		if (currentViewChangedListeners == null)
			return;
		// Copy for the same reason as in fireCurrentDocumentChanged.
		ArrayList<ChangeEventListener> ll = (ArrayList<ChangeEventListener>)currentViewChangedListeners.clone();
		for (Iterator<ChangeEventListener> it = ll.iterator(); it.hasNext(); )
		{
			ChangeEventListener scel = it.next();
			scel.changeEventReceived();
		}
	}
	
	

	
	/**
	 * Add a listener for an event that fires when the current page of the currently used view in this engine has been changed. ChangeEventListener are stored within this engine and will get invoked by the callback mechanism. You can have several listeners which will be invoked one after the other.
	 * @param scel The change event listener to add
	 */
	public void addPageNumberChangedListener(ChangeEventListener scel)
	{
		if (pageNumberChangedListeners == null)
			pageNumberChangedListeners = new ArrayList<ChangeEventListener>();
		pageNumberChangedListeners.add(scel);
	}
	
	/**
	 * Removes a page number changed listener from this engine.
	 * @param scel the change event listener to remove
	 */
	public void removePageNumberChangedListener(ChangeEventListener scel)
	{
		if (pageNumberChangedListeners == null)
			return;
		pageNumberChangedListeners.remove(scel);
	}


	@SuppressWarnings("unchecked")
	protected void firePageNumberChanged()
	{
		if (pageNumberChangedListeners == null)
			return;
		// Copy for the same reason as in fireCurrentDocumentChanged.
		ArrayList<ChangeEventListener> ll = (ArrayList<ChangeEventListener>)pageNumberChangedListeners.clone();
		for (Iterator<ChangeEventListener> it = ll.iterator(); it.hasNext(); )
		{
			ChangeEventListener scel = it.next();
			scel.changeEventReceived();
		}
	}
	
	
	
	
	
	/**
	 * Add a listener for an event that fires when the zoom factor of the currently used view in this engine has been changed. ChangeEventListener are stored within this engine and will get invoked by the callback mechanism. You can have several listeners which will be invoked one after the other.
	 * @param scel The change event listener to add
	 */
	public void addZoomFactorChangedListener(ChangeEventListener scel)
	{
		if (zoomFactorChangedListeners == null)
			zoomFactorChangedListeners = new ArrayList<ChangeEventListener>();
		zoomFactorChangedListeners.add(scel);
	}
	
	/**
	 * Removes a zoom factor changed listener from this engine.
	 * @param scel the change event listener to remove
	 */
	public void removeZoomFactorChangedListener(ChangeEventListener scel)
	{
		if (zoomFactorChangedListeners == null)
			return;
		zoomFactorChangedListeners.remove(scel);
	}


	@SuppressWarnings("unchecked")
	protected void fireZoomFactorChanged()
	{
		if (zoomFactorChangedListeners == null)
			return;
		// Copy for the same reason as in fireCurrentDocumentChanged.
		ArrayList<ChangeEventListener> ll = (ArrayList<ChangeEventListener>)zoomFactorChangedListeners.clone();
		for (Iterator<ChangeEventListener> it = ll.iterator(); it.hasNext(); )
		{
			ChangeEventListener scel = it.next();
			scel.changeEventReceived();
		}
	}
	
	
	

	/**
	 * Add a listener for an event that fires when the layout of the currently used view in this engine has been changed. ChangeEventListener are stored within this engine and will get invoked by the callback mechanism. You can have several listeners which will be invoked one after the other.
	 * @param scel The change event listener to add
	 */
	public void addLayoutChangedListener(ChangeEventListener scel)
	{
		if (layoutChangedListeners == null)
			layoutChangedListeners = new ArrayList<ChangeEventListener>();
		layoutChangedListeners.add(scel);
	}
	
	/**
	 * Removes a layout changed listener from this engine.
	 * @param scel the change event listener to remove
	 */
	public void removeLayoutChangedListener(ChangeEventListener scel)
	{
		if (layoutChangedListeners == null)
			return;
		layoutChangedListeners.remove(scel);
	}


	@SuppressWarnings("unchecked")
	protected void fireLayoutChanged()
	{
		if (layoutChangedListeners == null)
			return;
		// Copy for the same reason as in fireCurrentDocumentChanged.
		ArrayList<ChangeEventListener> ll = (ArrayList<ChangeEventListener>)layoutChangedListeners.clone();
		for (Iterator<ChangeEventListener> it = ll.iterator(); it.hasNext(); )
		{
			ChangeEventListener scel = it.next();
			scel.changeEventReceived();
		}
	}
	
	
	



	/**
	 * Add a listener for an event that fires when the current tool mode of the currently used view in this engine has been changed. ChangeEventListener are stored within this engine and will get invoked by the callback mechanism. You can have several listeners which will be invoked one after the other.
	 * @param scel The change event listener to add
	 */
	public void addToolModeChangedListener(ChangeEventListener scel)
	{
		if (toolModeChangedListeners == null)
			toolModeChangedListeners = new ArrayList<ChangeEventListener>();
		toolModeChangedListeners.add(scel);
	}
	
	/**
	 * Removes a tool mode changed listener from this engine.
	 * @param scel the change event listener to remove
	 */
	public void removeToolModeChangedListener(ChangeEventListener scel)
	{
		if (toolModeChangedListeners == null)
			return;
		toolModeChangedListeners.remove(scel);
	}


	@SuppressWarnings("unchecked")
	protected void fireToolModeChanged()
	{
		if (toolModeChangedListeners == null)
			return;
		// Copy for the same reason as in fireCurrentDocumentChanged.
		ArrayList<ChangeEventListener> ll = (ArrayList<ChangeEventListener>)toolModeChangedListeners.clone();
		for (Iterator<ChangeEventListener> it = ll.iterator(); it.hasNext(); )
		{
			ChangeEventListener scel = it.next();
			scel.changeEventReceived();
		}
	}
	
	
	




	/**
	 * Add a listener for an event that fires when the scale to gray mode of the currently used view in this engine has been changed. ChangeEventListener are stored within this engine and will get invoked by the callback mechanism. You can have several listeners which will be invoked one after the other.
	 * @param scel The change event listener to add
	 */
	public void addScaleToGrayChangedListener(ChangeEventListener scel)
	{
		if (scaleToGrayChangedListeners == null)
			scaleToGrayChangedListeners = new ArrayList<ChangeEventListener>();
		scaleToGrayChangedListeners.add(scel);
	}
	
	/**
	 * Removes a scale to gray changed listener from this engine.
	 * @param scel the change event listener to remove
	 */
	public void removeScaleToGrayChangedListener(ChangeEventListener scel)
	{
		if (scaleToGrayChangedListeners == null)
			return;
		scaleToGrayChangedListeners.remove(scel);
	}


	@SuppressWarnings("unchecked")
	protected void fireScaleToGrayChanged()
	{
		if (scaleToGrayChangedListeners == null)
			return;
		// Copy for the same reason as in fireCurrentDocumentChanged.
		ArrayList<ChangeEventListener> ll = (ArrayList<ChangeEventListener>)scaleToGrayChangedListeners.clone();
		for (Iterator<ChangeEventListener> it = ll.iterator(); it.hasNext(); )
		{
			ChangeEventListener scel = it.next();
			scel.changeEventReceived();
		}
	}
	
	


	

	/**
	 * Add a listener for an event that fires when the rastered text mode of the currently used view in this engine has been changed. ChangeEventListener are stored within this engine and will get invoked by the callback mechanism. You can have several listeners which will be invoked one after the other.
	 * @param scel The change event listener to add
	 */
	public void addRasteredTextChangedListener(ChangeEventListener scel)
	{
		if (rasteredTextChangedListeners == null)
			rasteredTextChangedListeners = new ArrayList<ChangeEventListener>();
		rasteredTextChangedListeners.add(scel);
	}
	
	/**
	 * Removes a rastered text changed listener from this engine.
	 * @param scel the change event listener to remove
	 */
	public void removeRasteredTextChangedListener(ChangeEventListener scel)
	{
		if (rasteredTextChangedListeners == null)
			return;
		rasteredTextChangedListeners.remove(scel);
	}


	@SuppressWarnings("unchecked")
	protected void fireRasteredTextChanged()
	{
		if (rasteredTextChangedListeners == null)
			return;
		// Copy for the same reason as in fireCurrentDocumentChanged.
		ArrayList<ChangeEventListener> ll = (ArrayList<ChangeEventListener>)rasteredTextChangedListeners.clone();
		for (Iterator<ChangeEventListener> it = ll.iterator(); it.hasNext(); )
		{
			ChangeEventListener scel = it.next();
			scel.changeEventReceived();
		}
	}
	
	
	
	

	/**
	 * Routes a document change event to the matching listener list; a null event throws
	 * NullPointerException from the switch.
	 */
	protected void fireDocumentChanged(DocumentChangeEvent documentChangeEvent) {
		switch (documentChangeEvent) {
			case CURRENTDOCUMENTCHANGED:
				fireCurrentDocumentChanged();
				break;
			case NUMBEROFPAGESCHANGED:
				fireNumberOfPagesChanged();
				break;
			case DISPLAYANNOTATIONCHANGED:
				fireDisplayAnnotationChanged();
				break;
			case LOADDOCUMENTCHANGED:
				fireLoadDocumentChanged();
				break;
			default:
				// Reached only by an enum constant without a case here; the event is reported by
				// ordinal on standard error and dropped.
				System.err.println("DocumentChangeEvent with id " + documentChangeEvent.ordinal() + " is not defined!");
				break;
		}
	}
	
	/**
	 * Routes a view change event to the matching listener list; a null event throws
	 * NullPointerException from the switch.
	 */
	protected void fireViewChanged(ViewChangeEvent viewChangeEvent) {
		switch (viewChangeEvent) {
			case CURRENTVIEWCHANGED:
				fireCurrentViewChanged();
				break;
			case PAGENUMBERCHANGED:
				firePageNumberChanged();
				break;
			case ZOOMFACTORCHANGED:
				fireZoomFactorChanged();
				break;
			case LAYOUTCHANGED:
				fireLayoutChanged();
				break;
			// Rotation changes are accepted but no listener list exists for them, so they reach no
			// listener.
			case ROTATIONCHANGED:
				break;
			case TOOLMODECHANGED:
				fireToolModeChanged();
				break;
			case SCALETOGRAYCHANGED:
				fireScaleToGrayChanged();
				break;
			case RASTEREDTEXTCHANGED:
				fireRasteredTextChanged();
				break;
			default:
				// Reached only by an enum constant without a case here; the event is reported by
				// ordinal on standard error and dropped.
				System.err.println("ViewChangeEvent with id " + viewChangeEvent.ordinal() + " is not defined!");
				break;
		}
	}
	
	

}
