/*
 * Bridges an AWT panel to the engine view held by parentView, turning resize, mouse, focus and
 * paint events into calls on that ViewEngineView. Each handler fetches the view again from
 * parentView and does nothing when it is null. Mouse coordinates become a VEPoint, and buttons and
 * modifiers are mapped to engine codes by getButton and getKeys. A resize calls refresh, which
 * pushes the panel size to the view. A ViewEngineException is printed to standard error instead of
 * being thrown, since AWT listener methods cannot declare checked exceptions.
 */
package ch.ixleno.jviewengine;

import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class AWTViewPanel extends Panel {

	private static final long serialVersionUID = -3869152556031635998L;

	AWTView parentView;
	/**
	 * Last size handed to setPanelSize; refresh compares it with the size after validate.
	 */
	private int curWidth;
	private int curHeight;

	public AWTViewPanel(AWTView parentView) {
		this.parentView = parentView;

		this.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				try {
					AWTViewPanel.this.refresh();
				} catch (ViewEngineException ex) {
					System.err.println(ex.getMessage());
				}
			}
		});

		this.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent me) {
				try {
					ViewEngineView view = AWTViewPanel.this.parentView.getViewEngineView();
					if (view == null)
						return;

					VEPoint point = new VEPoint(me.getPoint().x, me.getPoint().y);
					int button = getButton(me);
					int keys = getKeys(me);
					int clicks = me.getClickCount();

					// clicks is the AWT click count, so a double click arrives with 2.
					view.mouseKeyDown(point, clicks, button, keys);
				} catch (ViewEngineException ex) {
					System.err.println(ex.getMessage());
				}
			}

			@Override
			public void mouseReleased(MouseEvent me) {
				try {
					ViewEngineView view = AWTViewPanel.this.parentView.getViewEngineView();
					if (view == null)
						return;

					VEPoint point = new VEPoint(me.getPoint().x, me.getPoint().y);
					int button = getButton(me);
					int keys = getKeys(me);

					view.mouseKeyUp(point, button, keys);
				} catch (ViewEngineException ex) {
					System.err.println(ex.getMessage());
				}
			}
		});

		this.addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseDragged(MouseEvent e) {
				try {
					ViewEngineView view = AWTViewPanel.this.parentView.getViewEngineView();
					if (view == null)
						return;

					VEPoint point = new VEPoint(e.getPoint().x, e.getPoint().y);
					int keys = getKeys(e);

					// The last argument is true for a drag (button held) and false for a plain
					// move below.
					view.mouseMoved(point, keys, true);
				} catch (ViewEngineException ex) {
					System.err.println(ex.getMessage());
				}
			}

			@Override
			public void mouseMoved(MouseEvent e) {
				try {
					ViewEngineView view = AWTViewPanel.this.parentView.getViewEngineView();
					if (view == null)
						return;

					VEPoint point = new VEPoint(e.getPoint().x, e.getPoint().y);
					int keys = getKeys(e);

					view.mouseMoved(point, keys, false);
				} catch (ViewEngineException ex) {
					System.err.println(ex.getMessage());
				}

			}
		});

		this.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				try {
					// The super call is the empty FocusAdapter default; the real work is making
					// this panel's view the current one.
					super.focusGained(e);
					ViewEngineView curView = AWTViewPanel.this.parentView.getViewEngineView();
					if (curView != null)
						curView.setAsCurrentView();
				} catch (ViewEngineException ex) {
					System.err.println(ex.getMessage());
				}

			}
		});
	}

	/**
	 * Sends the size before validate and again after it, but only when validate changed it. For
	 * example, 800x600 becoming 780x600 gives a second call with 780x600; if the size is
	 * unchanged, only one call is made.
	 */
	public void refresh() throws ViewEngineException {
		ViewEngineView curView = this.parentView.getViewEngineView();

		if (curView == null)
			return;

		this.curWidth = this.getWidth();
		this.curHeight = this.getHeight();

		curView.setPanelSize(this.curWidth, this.curHeight);
		this.validate();
		int newWidth = this.getWidth();
		int newHeight = this.getHeight();

		if (this.curHeight == newHeight && this.curWidth == newWidth)
			return;
		this.curWidth = newWidth;
		this.curHeight = newHeight;

		curView.setPanelSize(this.curWidth, this.curHeight);
	}

	@Override
	public void paint(Graphics g) {
		try {
			ViewEngineView view = this.parentView.getViewEngineView();

			if (view != null)
				view.repaint(new AWTGraphicsContextWrapper(g));
		} catch (ViewEngineException ex) {
			System.err.println(ex.getMessage());
		}
	}

	/**
	 * Maps the AWT modifier keys to the view engine key flags
	 * (shift = 1, ctrl = 2, alt = 4).
	 */
	int getKeys(MouseEvent event) {

		int nKeys = 0;
		int modifiers = event.getModifiersEx();

		// Each modifier sets its own bit, so Ctrl+Shift gives 2|1 = 3 and all three keys give 7.
		if ((modifiers & InputEvent.CTRL_DOWN_MASK) != 0)
			nKeys |= 2;
		if ((modifiers & InputEvent.SHIFT_DOWN_MASK) != 0)
			nKeys |= 1;
		if ((modifiers & InputEvent.ALT_DOWN_MASK) != 0)
			nKeys |= 4;

		return nKeys;
	}

	/**
	 * Maps the AWT mouse button to the view engine button index
	 * (left = 0, middle = 1, right = 2).
	 */
	int getButton(MouseEvent event) {

		switch (event.getButton()) {
		// default sits before BUTTON1 and falls through to it, so NOBUTTON or any extra button is
		// reported as 0, the left button.
		default:
		case MouseEvent.BUTTON1:
			return 0;
		case MouseEvent.BUTTON2:
			return 1;
		case MouseEvent.BUTTON3:
			return 2;
		}
	}
}
