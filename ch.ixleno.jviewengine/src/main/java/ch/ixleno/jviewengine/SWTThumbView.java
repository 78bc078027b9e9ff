/*
 * Bridges an SWT composite with a vertical scroll bar to a ViewEngineThumbView, which is reached
 * through the ThumbView built around this control. Resize events call refreshDisplay, which sends
 * the client area size to the engine with setPanelSize. Paint events hand the engine a graphics
 * wrapper and the damaged rectangle, and mouse-down events send the click position with mapped
 * button and modifier flags. Scroll bar selections become ScrollMode calls on scrollMovement, and
 * the engine drives the bar back through setScrollInfoVert and setScrollPosVert. Sizes and paint
 * rectangles are scaled by deviceZoom, a percentage read once at the end of construction.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.ScrollMode;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ScrollBar;

class SWTThumbView extends Composite implements IConcreteThumbView
{
    /**
     * Built during field initialisation, before the constructor body runs. Every handler asks it
     * for the engine view and returns early while that is null.
     */
    private ThumbView parentThumbView = new ThumbView(this);

    /**
     * Replaced on every mouse move and null until the first move. Only getCurrentMousePoint reads
     * it.
     */
    VEPoint currentMousePoint;

    /**
     * Last panel size in pixels passed to setPanelSize, kept so refreshDisplay can tell whether
     * layout changed it.
     */
    private int curWidth, curHeight;
    /**
     * Scale factor as a percentage; 100 means control coordinates already equal pixels.
     */
    private int deviceZoom;

    SWTThumbView(Composite parentComposite) {
        // SWT.V_SCROLL creates the vertical bar that the scroll listener and the scroll getters
        // and setters work on.
        super(parentComposite, SWT.V_SCROLL);

        installControlListener();
        installScrollListener();
        installMouseListener();
        installPaintListener();

        addKeyListener(new KeyListener() {
            public void keyReleased(org.eclipse.swt.events.KeyEvent keyEvent) {
            }

            public void keyPressed(org.eclipse.swt.events.KeyEvent keyEvent) {
            }
        });

        getDeviceZoom();
    }

    /**
     * A parsable property value such as "150" is used directly. An unparsable value, or no
     * property at all, falls back to 100.
     */
    private void getDeviceZoom() {
        String zoom = System.getProperty("org.eclipse.swt.internal.deviceZoom");
        if (zoom != null) {
            int defaultZoom = 100;

            try {
                defaultZoom = Integer.parseInt(zoom);
            }
            catch(NumberFormatException e) {
                defaultZoom = 100;
            }

            deviceZoom = defaultZoom;
        }
        else {
            // ToDo: read system setting
            deviceZoom = 100;
        }
    }

    private void installScrollListener() {
        ScrollBar scroll = getVerticalBar();
        // Each selection passes the SWT detail code to setScroll, which picks the engine scroll
        // mode. The disposed check keeps late events away from a dead widget.
        scroll.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent selectionEvent) {
                if (isDisposed()) return;

                setScroll(selectionEvent.detail);
            }

            public void widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent e) {
            }
        });
    }

    private void installControlListener() {
        addControlListener(new ControlListener() {
            // The listener cannot throw checked exceptions, so ViewEngineException is printed to
            // stderr and the resize goes on.
            public void controlResized(org.eclipse.swt.events.ControlEvent e) {
                try {
                    refreshDisplay();
                } catch (ViewEngineException ex) {
                    System.err.println(ex.getMessage());
                }
            }

            public void controlMoved(org.eclipse.swt.events.ControlEvent e) {
            }
        });
    }

    private void installMouseListener() {
        addMouseListener(new MouseAdapter() {
            public void mouseDown(MouseEvent mouseEvent) {
                try {
                    ViewEngineThumbView viewEngineThumbView = getViewEngineThumbView();
                    if (viewEngineThumbView == null) return;
                
                    // The position is passed in control coordinates without the deviceZoom scaling
                    // that paint and resize apply.
                    viewEngineThumbView.mouseKeyPressed(new VEPoint(mouseEvent.x, mouseEvent.y),
                                            getButton(mouseEvent), getKeys(mouseEvent));
                } catch (ViewEngineException e) {
                    System.err.println(e.getMessage());
                }
            }
        });

        addMouseMoveListener(new MouseMoveListener() {
            public void mouseMove(MouseEvent mouseEvent) {
                currentMousePoint = new VEPoint(mouseEvent.x, mouseEvent.y);
            }
        });
    }

    private void installPaintListener() {
        addPaintListener(new PaintListener() {
            public void paintControl(PaintEvent paintEvent) {
                try {
                    ViewEngineThumbView viewEngineThumbView = getViewEngineThumbView();
                    if (viewEngineThumbView == null) return;
                
                    // The damaged region is converted to pixels before it reaches the engine. For
                    // example, at zoom 150 the region 10,20,100,40 becomes 15,30,150,60.
                    Rectangle area = getRectangleInPixels(paintEvent.x, paintEvent.y, paintEvent.width, paintEvent.height);
                    VERectangle updateRectangle = new VERectangle(area.x, area.y, area.width, area.height);

                    viewEngineThumbView.repaint(new SWTGraphicsContextWrapper(paintEvent.gc, updateRectangle));
                } catch (ViewEngineException e) {
                    System.err.println(e.getMessage());
                }
            }
        });
    }

    /**
     * SWT buttons 1, 2 and 3 become 0, 1 and 2. Any other button also yields 0, the same value as
     * the left button.
     */
    int getButton(MouseEvent mouseEvent) {
        int button = 0;

        switch (mouseEvent.button) {
            case 1:
                button = 0;
                break;
            case 2:
                button = 1;
                break;
            case 3:
                button = 2;
                break;
        }

        return button;
    }

    // maps the SWT modifier mask to the view engine key flags
    int getKeys(MouseEvent mouseEvent) {
        // Flags combine by OR, so Ctrl plus Shift gives 3 and all three modifiers give 7.
        int keys = 0;

        if ((mouseEvent.stateMask & SWT.CTRL) != 0) {
            keys |= 2;
        }

        if ((mouseEvent.stateMask & SWT.SHIFT) != 0) {
            keys |= 1;
        }

        if ((mouseEvent.stateMask & SWT.ALT) != 0) {
            keys |= 4;
        }

        return keys;
    }

    public ViewEngineThumbView createViewEngineThumbView()  throws ViewEngineException {
        return new SWTViewEngineThumbView(parentThumbView, this);
    }

    /**
     * Delegates to the ThumbView, so the result is null until an engine view has been attached
     * there.
     */
    ViewEngineThumbView getViewEngineThumbView() {
        return parentThumbView.getViewEngineThumbView();
    }

    ThumbView getParentThumbView() {
        return parentThumbView;
    }

    public VEPoint getCurrentMousePoint() {
        return currentMousePoint;
    }

    /**
     * Sets the size twice because layout() can change the client area, for example when the scroll
     * bar's visibility changes. The engine would otherwise keep a stale size.
     */
    public void refreshDisplay() throws ViewEngineException {
        if (isDisposed()) return;

        ViewEngineThumbView viewEngineThumbView = parentThumbView.getViewEngineThumbView();
        if (viewEngineThumbView == null) return;

        Rectangle clientArea = getClientArea();
        Rectangle area = getRectangleInPixels(clientArea.x, clientArea.y, clientArea.width, clientArea.height);

        curWidth = area.width;
        curHeight = area.height;
        viewEngineThumbView.setPanelSize(curWidth, curHeight);

        layout();

        // recheck the size
        clientArea = getClientArea();
        area = getRectangleInPixels(clientArea.x, clientArea.y, clientArea.width, clientArea.height);

        int width = area.width;
        int height = area.height;

        // if the size changed after the layout, set it again
        if (curHeight != height || curWidth != width) {
            curWidth = width;
            curHeight = height;

            viewEngineThumbView.setPanelSize(curWidth, curHeight);
        }
    }

    /**
     * Multiplies before dividing so integer division loses as little as possible. At zoom 125 a
     * width of 101 becomes 12625 / 100 = 126, with the fraction truncated.
     */
    private Rectangle getRectangleInPixels(int x, int y, int width, int height) {
        Rectangle area = new Rectangle(x, y, width, height);

        if (deviceZoom != 100) {
            area.x = deviceZoom * area.x / 100;
            area.y = deviceZoom * area.y / 100;
            area.height = deviceZoom * area.height / 100;
            area.width = deviceZoom * area.width / 100;
        }

        return area;
    }

    public void repaintDisplay() {
        if (isDisposed()) return;

        // redraw marks the whole control invalid, and update then processes the pending paint
        // immediately rather than waiting for the event loop.
        redraw();
        update();
    }

    public void setScrollInfoVert(int max, int page) {
        if (isDisposed()) return;

        ScrollBar scroll = getVerticalBar();
        // A total of max gives the scroll bar a maximum of max - 1. The page sets the thumb size
        // and the page increment, so selections run from 0 up to max - 1 - page.
        scroll.setMaximum(max - 1);
        scroll.setThumb(page);
        scroll.setPageIncrement(page);
        // Repaints so the view matches the new scroll range.
        redraw();
    }

    public void setScrollPosVert(int pos) {
        if (isDisposed()) return;

        ScrollBar scroll = getVerticalBar();
        scroll.setSelection(pos);
    }

    public int getScrollPosVert() {
        // A disposed control reports position 0.
        if (isDisposed()) return 0;

        ScrollBar scroll = getVerticalBar();
        return scroll.getSelection();
    }

    /**
     * SWT.NONE is treated as the final thumb position and DRAG as live tracking; both read the
     * bar's current selection. Line and page moves pass 0 and leave the step to the engine. Any
     * other detail code is ignored.
     */
    void setScroll(int detail) {
        ViewEngineThumbView viewEngineThumbView = parentThumbView.getViewEngineThumbView();
        if (viewEngineThumbView == null) return;

        try {
            switch (detail) {
                case SWT.NONE:
                    viewEngineThumbView.scrollMovement(ScrollMode.SCROLLTHUMBPOSITION, getScrollPosVert());
                    break;
                case SWT.DRAG:
                    viewEngineThumbView.scrollMovement(ScrollMode.SCROLLTHUMBTRACK, getScrollPosVert());
                    break;
                case SWT.ARROW_UP:
                    viewEngineThumbView.scrollMovement(ScrollMode.SCROLLLINEUP, 0);
                    break;
                case SWT.ARROW_DOWN:
                    viewEngineThumbView.scrollMovement(ScrollMode.SCROLLLINEDOWN, 0);
                    break;
                case SWT.PAGE_UP:
                    viewEngineThumbView.scrollMovement(ScrollMode.SCROLLPAGEUP, 0);
                    break;
                case SWT.PAGE_DOWN:
                    viewEngineThumbView.scrollMovement(ScrollMode.SCROLLPAGEDOWN, 0);
                    break;
                default:
                    break;
            }
        } catch (ViewEngineException e) {
            System.err.println(e.getMessage());
        }
    }
}
