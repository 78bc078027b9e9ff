/*
 * Hosts one view as an SWT Composite with its own scroll bars, turning SWT mouse, wheel, key,
 * scroll-bar, focus, resize and paint events into calls on the ViewEngineView reached through the
 * View that the constructor's IViewCreator builds. Coordinates and sizes go from SWT units to
 * device pixels by the deviceZoom percentage read once at construction. In the other direction,
 * the engine calls back through IConcreteView to size and move the scroll bars, pick cursors,
 * repaint, show a page-number button and report docponent hover and clicks to an optional
 * listener. Every event handler looks up the engine view again on each event and does nothing
 * while it is null.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.ScrollDirection;
import ch.ixleno.jviewengine.enums.ScrollMode;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * Utility class to host 'view' functionality.
 * It inherits from Composite and is the top level widget of a view.
 *
 */
class SWTView extends Composite implements IConcreteView {
    /**
     * The View built by the creator passed to the constructor; it holds the ViewEngineView that
     * every handler reaches through getViewEngineView.
     */
    private View parentView;
    /**
     * Last client-area width and height in device pixels handed to setPanelSize by refreshDisplay,
     * used to skip a second call when the size after layout is unchanged.
     */
    private int curWidth;
    private int curHeight;

    /**
     * Cursors are created once per view on this widget's display, and setCursor(int) only switches
     * between them.
     */
    private Cursor arrowCursor = new Cursor(this.getDisplay(), SWT.CURSOR_ARROW);
    private Cursor crossHairCursor = new Cursor(this.getDisplay(), SWT.CURSOR_CROSS);
    private Cursor handCursor = new Cursor(this.getDisplay(), SWT.CURSOR_HAND);
    private Cursor moveCursor = new Cursor(this.getDisplay(), SWT.CURSOR_SIZEALL);
    private Cursor sizeECursor = new Cursor(this.getDisplay(), SWT.CURSOR_SIZEE);
    private Cursor sizeNCursor = new Cursor(this.getDisplay(), SWT.CURSOR_SIZEN);
    private Cursor sizeNECursor = new Cursor(this.getDisplay(), SWT.CURSOR_SIZENE);
    private Cursor sizeNWCursor = new Cursor(this.getDisplay(), SWT.CURSOR_SIZENW);
    private Cursor waitCursor = new Cursor(this.getDisplay(), SWT.CURSOR_WAIT);
    private Cursor noCursor = new Cursor(this.getDisplay(), SWT.CURSOR_NO);
    /**
     * Push button present while the scroll window is switched on and null otherwise;
     * setScrollWindowText does nothing while it is null.
     */
    private Button scrollWindow;

	/**
	 * Optional hooks that may be null: the wheel listener gets first pick of wheel events, and the
	 * docponent listener answers the hover and click callbacks.
	 */
	IExternalMouseWheelListener externalMouseWheelListener;
	IInternalDocPonentListener internalDocPonentListener;
	/**
	 * Zoom percentage applied to coordinates and sizes; 100 means they pass through unchanged.
	 */
	private int deviceZoom;
    
    
    /**
     * getDeviceZoom runs first so deviceZoom is set before any conversion, and the View is created
     * with this widget before any listener is installed, so no event handler is attached while the
     * creator runs.
     */
    SWTView(Composite parent, IViewCreator viewCreator, IExternalMouseWheelListener externalMouseWheelListener, IInternalDocPonentListener internalDocPonentListener) {
        // NO_BACKGROUND stops the background being filled before paint events, and V_SCROLL and
        // H_SCROLL give the Composite the bars driven by setScrollInfoHorz and setScrollInfoVert.
        super(parent, SWT.NO_BACKGROUND | SWT.V_SCROLL | SWT.H_SCROLL);
        this.getDeviceZoom();
        this.parentView = viewCreator.createView((IConcreteView)this);
		this.externalMouseWheelListener = externalMouseWheelListener;
		this.internalDocPonentListener = internalDocPonentListener;
        
        //Always use a FormLayout
        FormLayout formLayout = new FormLayout();
        this.setLayout(formLayout);
        
        //Resize listener
        this.installControlListener();
        
        //Mouse event listener
    	this.installMouseListener();
    	
    	//Scroll event listener
    	this.installScrollListener();
    	
    	//Focus event listener
    	this.installFocusListeiner();
    	
    	//Paint utility
    	this.installPaintListener();
    	    	    	    	
    	//Key Listener
    	this.installKeyListener();
    }
    
    /**
     * Reads the zoom from a system property, falling back to 100 when it is absent, is not an
     * integer, or when the NODEVICEZOOM property is set to any value.
     */
    private void getDeviceZoom () {
    	String deviceZoomString = System.getProperty("org.eclipse.swt.internal.deviceZoom"); //$NON-NLS-1$
    	if (System.getProperty("NODEVICEZOOM") != null) deviceZoomString = null;
    	if (deviceZoomString != null) {
			try {
				this.deviceZoom = Integer.parseInt(deviceZoomString);
			}
			catch (NumberFormatException ex) {
				this.deviceZoom = 100;
			}
		}
		else {
			this.deviceZoom = 100;
		}
    }
    
    /**
     * Converts an event position to device pixels, e.g. (10, 20) at zoom 150 becomes (15, 30).
     */
    private VEPoint getDeviceVEPoint (int x, int y) {
    	Point devicePoint = this.getPointInPixels(x, y);
    	return new VEPoint(devicePoint.x, devicePoint.y);
    }
    
    private void installMouseListener() {
    	this.addMouseListener(new MouseListener() {
    		@Override
    		public void mouseUp(MouseEvent event) {
				// Button events are forwarded with the position in pixels, the button index from
				// getButton and the modifier mask from getKeys; engine errors are only printed.
				try {
	    			ViewEngineView nativeView = SWTView.this.getViewEngineView();
	    			if (nativeView == null) return;
	    			nativeView.mouseKeyUp(SWTView.this.getDeviceVEPoint(event.x, event.y), SWTView.this.getButton(event), SWTView.this.getKeys(event));
	    		}
	    		catch (ViewEngineException e) {
	    			System.err.println(e.getMessage());
	    		}
    		}
    		
    		@Override
    		public void mouseDown(MouseEvent event) {
				try {
	    			ViewEngineView nativeView = SWTView.this.getViewEngineView();
	    			if (nativeView == null) return;
	    			// event.count is the click count of this press and is passed through
	    			// unchanged.
	    			nativeView.mouseKeyDown(SWTView.this.getDeviceVEPoint(event.x, event.y), event.count, SWTView.this.getButton(event), SWTView.this.getKeys(event));
	    		}
	    		catch (ViewEngineException e) {
	    			System.err.println(e.getMessage());
	    		}
			}
    		
    		@Override
    		public void mouseDoubleClick(MouseEvent event) {
				try {
	    			ViewEngineView nativeView = SWTView.this.getViewEngineView();
	    			if (nativeView == null) return;
	    			nativeView.mouseKeyDoubleClick(SWTView.this.getDeviceVEPoint(event.x, event.y), SWTView.this.getButton(event), SWTView.this.getKeys(event));
	    		}
	    		catch (ViewEngineException e) {
	    			System.err.println(e.getMessage());
	    		}
			}
    	});
    	
    	this.addListener(SWT.MouseWheel, new Listener() {
			@Override
			public void handleEvent(Event event) {
				try {
					// An external listener that returns true consumes the event; if it throws, the
					// trace is printed and the default handling below still runs.
					if (SWTView.this.externalMouseWheelListener != null) {
						try {
							if (SWTView.this.externalMouseWheelListener.handleMouseWheelEvent(SWTView.this.getParentView(), event)) {
								return;
							}
						}
						catch (Throwable t) {
							t.printStackTrace();
						}
					}
					// Each wheel notch scrolls 20 units with the sign of count kept, e.g. count 3
					// becomes 60 and count -3 becomes -60.
					ViewEngineView nativeView = SWTView.this.getViewEngineView();
					//The amount to scroll is calculated here, not in the native view
					if (nativeView != null) nativeView.doMouseWheel(event.count * 20);
					// Clearing doit stops SWT's own default wheel handling; it is cleared even
					// when no native view exists.
					event.doit = false;
				}
				catch (ViewEngineException e) {
					System.err.println(e.getMessage());
				}
				
			}
		});
    
    	this.addMouseMoveListener(new MouseMoveListener() {
    		@Override
			public void mouseMove(MouseEvent event) {
				try {
	    			ViewEngineView nativeView = SWTView.this.getViewEngineView();
	    			if (nativeView == null) return;
					// The last argument is true only while button 1 is held down.
					nativeView.mouseMoved(SWTView.this.getDeviceVEPoint(event.x, event.y), SWTView.this.getKeys(event), (event.stateMask & SWT.BUTTON1) != 0);
				}
				catch (ViewEngineException e) {
					System.err.println(e.getMessage());
				}
			}
    	});
    }
    
    /**
     * Maps SWT's one-based button numbers 1, 2, 3 to 0, 1, 2; any other button, such as 4 or 5, is
     * reported as 0 like the left button.
     */
    int getButton (MouseEvent me) {
    	switch (me.button) {
		case 1: return 0;
		case 2: return 1;
		case 3: return 2;
    	}
    	return 0;
    }
    
    /**
     * Packs modifiers into the engine's bit mask: Shift 1, Ctrl 2, Alt 4, so Ctrl+Shift gives 3.
     */
    int getKeys(MouseEvent me) {
    	int result = 0;
    	if ((me.stateMask & SWT.CTRL) != 0) result |=2;
    	if ((me.stateMask & SWT.SHIFT) != 0) result |=1;
    	if ((me.stateMask & SWT.ALT) != 0) result |=4;
    	return result;
    }
    
    /**
     * Both bars hand the SWT detail code and the bar's new selection to setScroll, which decides
     * between thumb, line and page movement.
     */
    private void installScrollListener() {
        //Horizontal scrolling
    	this.getHorizontalBar().addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent evt) {
				// Returns early once disposed, so a late event never reads a bar of a disposed
				// widget.
				if (SWTView.this.isDisposed()) return;
				int position = ((ScrollBar) evt.getSource()).getSelection();
				SWTView.this.setScroll(evt.detail, ScrollDirection.SCROLLHORIZONTAL, position);
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {
				
			}
		});
        
    	//vertical scrolling
		this.getVerticalBar().addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent evt) {
				if (SWTView.this.isDisposed()) return;
				int position = ((ScrollBar) evt.getSource()).getSelection();
				SWTView.this.setScroll(evt.detail, ScrollDirection.SCROLLVERTICAL, position);
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {
				
			}
		});
    }
    
    
    /**
     * Every resize recomputes the panel size through refreshDisplay.
     */
    private void installControlListener() {
    	this.addControlListener(new ControlListener() {
			
			@Override
			public void controlResized(ControlEvent arg0) {
				try {
					SWTView.this.refreshDisplay();
				}
				catch (ViewEngineException ex) {
					System.err.println(ex.getMessage());
				}
			}
			
			@Override
			public void controlMoved(ControlEvent arg0) {
				//Ignore
			}
		});
    }
    
    private void installFocusListeiner() {
    	this.addFocusListener(new FocusListener() {
			
			@Override
			public void focusLost(FocusEvent arg0) {
			}
			
			@Override
			public void focusGained(FocusEvent arg0) {
				try {
					SWTView.this.setFocus();
					// On focus gain the native view, if any, is marked as the current view.
					ViewEngineView nativeView = SWTView.this.getViewEngineView();
					if (nativeView != null) nativeView.setAsCurrentView();
				}
				catch (ViewEngineException ex) {
					System.err.println(ex.getMessage());
				}					
			}
		});
    }
    
    private void installPaintListener() {
    	this.addPaintListener(new PaintListener() {
			
			@Override
			public void paintControl(PaintEvent pe) {
				try {
					ViewEngineView nativeView = SWTView.this.getViewEngineView();
					if (nativeView != null) {
						// The damaged region arrives in SWT units and is scaled to pixels, e.g.
						// width 200 at zoom 125 becomes 250, before the engine repaints it through
						// the wrapped GC.
						Rectangle damagedRectangle = SWTView.this.getRectangleInPixels(pe.x, pe.y, pe.width, pe.height);
						VERectangle realRect = new VERectangle(damagedRectangle.x, damagedRectangle.y, damagedRectangle.width, damagedRectangle.height);
						nativeView.repaint(new SWTGraphicsContextWrapper(pe.gc, realRect));
					}
				}
				catch (ViewEngineException ex) {
					System.err.println(ex.getMessage());
				}
			}
    	});
    }
    
    /**
     * True if Shift, Ctrl or Alt is held; keyPressed ignores every key pressed together with one
     * of them.
     */
    boolean isModifierOn (int modifiers) {
    	return ((modifiers & SWT.SHIFT) != 0) ||
    		   ((modifiers & SWT.CTRL) != 0) ||
    		   ((modifiers & SWT.ALT) != 0);
    }
    
    private void installKeyListener() {
    	this.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent arg0) {
			}
			
			@Override
			public void keyPressed(KeyEvent sev) {
				try {
					if (SWTView.this.isModifierOn(sev.stateMask)) return;
					if (SWTView.this.getViewEngineView() == null) return;
					
					// Arrow keys move one line and Page Up/Down one page vertically; left and up
					// both map to line-up, there is no horizontal paging key, and any other key is
					// ignored.
					switch (sev.keyCode) {
					case SWT.ARROW_DOWN:
						// getViewEngineView was checked for null above, as in the mouse
						// handlers.
						SWTView.this.getViewEngineView().scrollMovement(ScrollDirection.SCROLLVERTICAL, ScrollMode.SCROLLLINEDOWN, 0);
						break;
					case SWT.ARROW_UP:
						SWTView.this.getViewEngineView().scrollMovement(ScrollDirection.SCROLLVERTICAL, ScrollMode.SCROLLLINEUP, 0);
						break;
					case SWT.ARROW_LEFT:
						SWTView.this.getViewEngineView().scrollMovement(ScrollDirection.SCROLLHORIZONTAL, ScrollMode.SCROLLLINEUP, 0);
						break;
					case SWT.ARROW_RIGHT:
						SWTView.this.getViewEngineView().scrollMovement(ScrollDirection.SCROLLHORIZONTAL, ScrollMode.SCROLLLINEDOWN, 0);
						break;
					case SWT.PAGE_DOWN:
						SWTView.this.getViewEngineView().scrollMovement(ScrollDirection.SCROLLVERTICAL, ScrollMode.SCROLLPAGEDOWN, 0);
						break;
					case SWT.PAGE_UP:
						SWTView.this.getViewEngineView().scrollMovement(ScrollDirection.SCROLLVERTICAL, ScrollMode.SCROLLPAGEUP, 0);
						break;
					}
				}
				catch (ViewEngineException e) {
					e.printStackTrace();
				}
			}
		});
    }
	
	@Override
	public ViewEngineView createViewEngineView(Document document)
			throws ViewEngineException {
		// The engine view is given this Composite, which it wraps as its drawing panel.
		return new SWTViewEngineView(document, this.parentView, this);
	}
	
	@Override
	public void refreshDisplay() throws ViewEngineException {
		if (this.isDisposed()) return;
		
		// No-op until the View has an engine view.
		ViewEngineView nativeView = this.parentView.getViewEngineView();
		if (nativeView == null) return;
		
		Rectangle clientArea = this.getClientArea();
		clientArea = this.getRectangleInPixels(clientArea.x, clientArea.y, clientArea.width, clientArea.height);
		this.curWidth = clientArea.width;
		this.curHeight = clientArea.height;
		nativeView.setPanelSize(this.curWidth , this.curHeight);
		
		this.layout();
		
		clientArea = this.getClientArea();
		clientArea = this.getRectangleInPixels(clientArea.x, clientArea.y, clientArea.width, clientArea.height);
		int newWidth = clientArea.width;
		int newHeight = clientArea.height;
		if (this.curHeight != newHeight || this.curWidth != newWidth) {
			this.curWidth = newWidth;
			this.curHeight = newHeight;
			nativeView.setPanelSize(this.curWidth, this.curHeight);
		}
	}
	
	/**
	 * Scales by deviceZoom/100 with integer division, which truncates: at zoom 150, x = 3 gives 4
	 * rather than 4.5.
	 */
	private Rectangle getRectangleInPixels (int x, int y, int width, int height) {
		Rectangle rect = new Rectangle(x, y, width, height);
		if (this.deviceZoom != 100) {
			rect.x = (this.deviceZoom * rect.x) / 100;
			rect.y = (this.deviceZoom * rect.y) / 100;
			rect.height = (this.deviceZoom * rect.height) / 100;
			rect.width = (this.deviceZoom * rect.width) / 100;
		}
		return rect;
	}
	
	/**
	 * Same truncating scale as getRectangleInPixels, applied to a single point.
	 */
	private Point getPointInPixels (int x, int y) {
		Point result = new org.eclipse.swt.graphics.Point(x, y);
		if (this.deviceZoom != 100) {
			result.x = (this.deviceZoom * result.x) / 100;
			result.y = (this.deviceZoom * result.y) / 100;
		}
		return result;
	}
	
	@Override
	public void repaintDisplay () {
		if (this.isDisposed()) return;
		
		this.redraw();
		this.update();
	}
	
	@Override
	public void setCursor (int cursorType) {
		if (this.isDisposed()) return;
		
		switch (cursorType) {
		case 0: this.setCursor(this.arrowCursor); break;
		case 1: this.setCursor(this.handCursor); break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9: this.setCursor(this.crossHairCursor); break;
		case 10: this.setCursor(this.moveCursor); break;
		case 11: this.setCursor(this.sizeNWCursor); break;
		case 12: this.setCursor(this.sizeNECursor); break;
		case 13: this.setCursor(this.sizeECursor); break;
		case 14: this.setCursor(this.sizeNCursor); break;
		case 15: this.setCursor(this.waitCursor); break;
		case 16: this.setCursor(this.noCursor); break;
		default : this.setCursor(this.arrowCursor);
		}
	}
	
	@Override
	public void setScrollInfoHorz(int max, int pvs) {
		if (this.isDisposed()) return;
		
		ScrollBar scrollBar = this.getHorizontalBar();
		if (pvs >= max) {
			if (scrollBar.isVisible()) scrollBar.setVisible(false);
		}
		else {
			if (!scrollBar.isVisible()) scrollBar.setVisible(true);
			scrollBar.setMaximum(max -1);
			scrollBar.setThumb(pvs);
		}
	}
	
	@Override
	public void setScrollInfoVert(int max, int pvs) {
		if (this.isDisposed()) return;
		
		ScrollBar scrollBar = this.getVerticalBar();
		// Unlike the horizontal bar, the vertical bar is never hidden here. The maximum is set
		// first, so the thumb is not clamped to the old range.
		scrollBar.setMaximum(max - 1);
		scrollBar.setThumb(pvs);
	}
	
	@Override
	public void setScrollPosHorz(int pos) {
		if (this.isDisposed()) return;
		
		// Programmatic setSelection fires no SWT selection event, so setting the position does not
		// re-enter setScroll.
		this.getHorizontalBar().setSelection(pos);
	}
	
	@Override
	public void setScrollPosVert(int pos) {
		if (this.isDisposed()) return;
		
		this.getVerticalBar().setSelection(pos);
	}
	
	@Override
	public boolean hoverOverDocponentItem(int pageIndex, long id, ModifierKeys modifierKeys) {
		// Each docponent callback returns true while disposed or with no listener, and otherwise
		// the listener's answer.
		if (this.isDisposed()) return true;
		
		if (this.internalDocPonentListener != null) {
			return this.internalDocPonentListener.hoverOverDocponentItem(pageIndex, id, modifierKeys);
		}
		return true;
	}

	@Override
	public boolean clickDocponentItem(int pageIndex, long id, ModifierKeys modifierKeys) {
		if (this.isDisposed()) return true;

		if (this.internalDocPonentListener != null) {
			return this.internalDocPonentListener.clickDocponentItem(pageIndex, id, modifierKeys);
		}
		return true;
	}
	
	@Override
	public boolean doubleClickDocponentItem(int pageIndex, long id, ModifierKeys modifierKeys) {
		if (this.isDisposed()) return true;
		
		if (this.internalDocPonentListener != null) {
			return this.internalDocPonentListener.doubleClickDocponentItem(pageIndex, id, modifierKeys);
		}
		return true;
	}
	
    /**
     * May return null; the handlers in this class check for that before use.
     */
    ViewEngineView getViewEngineView() {
    	return this.parentView.getViewEngineView();
    }
	
	View getParentView() {
		return this.parentView;
	}
	
	/**
	 * type is the SWT selection detail: 0 is a thumb release and SWT.DRAG thumb tracking, both
	 * using thumbPosition, while arrow and page codes step by line or page with position 0; any
	 * other detail code causes no movement.
	 */
	void setScroll (int type, ScrollDirection direction, int thumbPosition) {
    	ViewEngineView nativeView = this.parentView.getViewEngineView();
    	if (nativeView == null) return;
    	
    	try {
    		switch (type) {
    		case 0 : //SWT.NONE -- position
    			nativeView.scrollMovement(direction, ScrollMode.SCROLLTHUMBPOSITION, thumbPosition);
    			break;
    			
    		case 1: //SWT.DRAG --track
    			nativeView.scrollMovement(direction, ScrollMode.SCROLLTHUMBTRACK, thumbPosition);
    			break;
    			
    		case SWT.ARROW_UP:
    			nativeView.scrollMovement(direction, ScrollMode.SCROLLLINEUP, 0);
    			break;
    			
    		case SWT.ARROW_DOWN:
    			nativeView.scrollMovement(direction, ScrollMode.SCROLLLINEDOWN, 0);
    			break;
    			
    		case SWT.PAGE_UP:
    			nativeView.scrollMovement(direction, ScrollMode.SCROLLPAGEUP, 0);
    			break;
    			
    		case SWT.PAGE_DOWN:
    			nativeView.scrollMovement(direction, ScrollMode.SCROLLPAGEDOWN, 0);
    			break;
    			
    		}
    	}
    	catch (ViewEngineException e) {
    		System.err.println(e.getMessage());
    	}
	}
	
	@Override
	public void scrollWindowSwitch(boolean active) {
		if (active == true) {
			this.scrollWindow = new Button(this, SWT.PUSH);
			FormData formData = new FormData();
	        formData.top = new FormAttachment(50);
	        formData.right = new FormAttachment(100);
	        this.scrollWindow.setLayoutData(formData);
	        this.layout();
		}
		else {
	        this.scrollWindow.dispose();
			this.scrollWindow = null;
        }
	}
	
	@Override
	public void setScrollWindowText(int pageNumber) {
		try {
			if (this.scrollWindow != null) {
				String helpString;
				// The format string receives the page number, plus the document's page count when
				// View.displayNumberOfPagesInScrollWindow is set; layout runs again because the
				// new text can change the button's size.
				if (View.displayNumberOfPagesInScrollWindow) {
					helpString = String.format(View.scrollWindowFormatString, Integer.valueOf(pageNumber), Integer.valueOf(this.parentView.getDocument().getNumberOfPages()));
				}
				else {
					helpString = String.format(View.scrollWindowFormatString, Integer.valueOf(pageNumber));
				}
				this.scrollWindow.setText(helpString);
				this.layout();
			}
		}
		catch (ViewEngineException e) {
			e.printStackTrace();
		}
	}
}
