/*
 * AWT container for a document view, with a drawing panel in the centre and vertical and
 * horizontal scrollbars at east and south. Scrollbar adjustments and mouse wheel turns become
 * scrollMovement calls on the ViewEngineView, each tagged with the direction of its bar, and are
 * dropped while no engine view exists. The engine sets scroll ranges, positions and the cursor
 * through the IConcreteView methods. createViewEngineView binds a document to this view's drawing
 * panel.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.ScrollDirection;
import ch.ixleno.jviewengine.enums.ScrollMode;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class AWTView extends Panel implements IConcreteView {
	private static final long serialVersionUID = -1112124229589540441L;
	
	private View parentView;
	private AWTViewPanel viewPanel;
	private Scrollbar rightBar, bottomBar;
	
	AWTView() {
		super(new BorderLayout());
		System.out.println("new view ....");
		// The View is created first with this object as its concrete view, and the drawing panel
		// is then built with a reference to this container.
		parentView = new View(this);
		viewPanel = new AWTViewPanel(this);
		add(viewPanel, BorderLayout.CENTER);
		rightBar = new Scrollbar(Scrollbar.VERTICAL);
		// Initial step of 2 for both bars, which the setScrollInfo methods replace with the
		// visible length.
		rightBar.setBlockIncrement(2);
		rightBar.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent l) {
				setScroll(l, Scrollbar.VERTICAL);
			}
		});
		add(rightBar, BorderLayout.EAST);
		bottomBar = new Scrollbar(Scrollbar.HORIZONTAL);
		bottomBar.setBlockIncrement(2);
		bottomBar.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent l) {
				setScroll(l, Scrollbar.HORIZONTAL);
			}
		});
		add(bottomBar, BorderLayout.SOUTH);
		addMouseWheelListener(new MouseWheelListener() {
			public void mouseWheelMoved(MouseWheelEvent l) {
				try{
					ViewEngineView vev = getViewEngineView();
					// Wheel units are negated and multiplied by 20, so two units down give -40.
					if(vev != null) vev.doMouseWheel(-l.getUnitsToScroll()*20);
				}catch(ViewEngineException e) {
					System.err.println(e.getMessage());
				}
			}
		});
	}

	ViewEngineView getViewEngineView() {
		return parentView.getViewEngineView();
	}
	
	View getParentView() {
		return parentView;
	}
	
	void setScroll(AdjustmentEvent l, int orientation) {
		ViewEngineView vev = parentView.getViewEngineView();
		if(vev == null) return;
		try {
			// Orientation comes from the bar that fired, so one handler serves both bars.
			ScrollDirection sd = (orientation == Scrollbar.HORIZONTAL) ?
			ScrollDirection.SCROLLHORIZONTAL : ScrollDirection.SCROLLVERTICAL;
			switch(l.getAdjustmentType()){
			case AdjustmentEvent.BLOCK_DECREMENT:
				vev.scrollMovement(sd, ScrollMode.SCROLLPAGEUP, 0);
				break;
			case AdjustmentEvent.BLOCK_INCREMENT:
				vev.scrollMovement(sd, ScrollMode.SCROLLPAGEDOWN, 0);
				break;
			// Dragging sends track updates with the live value; releasing the thumb sends the
			// final position.
			case AdjustmentEvent.TRACK:
				if(l.getValueIsAdjusting())
					vev.scrollMovement(sd, ScrollMode.SCROLLTHUMBTRACK, l.getValue());
				else vev.scrollMovement(sd, ScrollMode.SCROLLTHUMBPOSITION,
						l.getValue());
				break;
			case AdjustmentEvent.UNIT_DECREMENT:
				vev.scrollMovement(sd, ScrollMode.SCROLLLINEUP, 0);
				break;
			case AdjustmentEvent.UNIT_INCREMENT:
				vev.scrollMovement(sd, ScrollMode.SCROLLLINEDOWN, 0);
				break;
			}
		}catch(ViewEngineException e) {
			System.err.println(e.getMessage());
		}
	}

	// maps the engine's cursor codes to AWT cursors
	public void setCursor(int cursorType) {
		// Codes 2 through 9 all share the crosshair; code 16 and any unknown code fall back to the
		// default cursor.
		switch(cursorType){
		case 0:
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			break;
		case 1:
			setCursor(new Cursor(Cursor.HAND_CURSOR));
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
			setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
			break;
		case 10:
			setCursor(new Cursor(Cursor.MOVE_CURSOR));
			break;
		case 11:
			setCursor(new Cursor(Cursor.NW_RESIZE_CURSOR));
			break;
		case 12:
			setCursor(new Cursor(Cursor.NE_RESIZE_CURSOR));
			break;
		case 13:
			setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
			break;
		case 14:
			setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
			break;
		case 15:
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			break;
		case 16:
		default:
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			break;
		}
	}

	/**
	 * Hides the horizontal bar when the panel is at least as wide as the document, for example 800
	 * wide in a 1000 panel. For 1200 in a 500 panel it shows the bar with maximum 1199 and a
	 * visible amount and page step of 500, so the value runs from 0 to 699.
	 */
	public void setScrollInfoHorz(int docLength, int panelLength) {
		if(panelLength >= docLength) {
			if(bottomBar.isVisible()) bottomBar.setVisible(false);
		}else{
			if(!bottomBar.isVisible()) bottomBar.setVisible(true);
			bottomBar.setMaximum(docLength-1);
			bottomBar.setBlockIncrement(panelLength);
			bottomBar.setVisibleAmount(panelLength);
		}
	}

	/**
	 * Unlike the horizontal bar, this one is never hidden; its maximum is the count less one.
	 */
	public void setScrollInfoVert(
			int vertCount, int vertVisible) {
			rightBar.setMaximum(vertCount-1);
			rightBar.setBlockIncrement(vertVisible);
			rightBar.setVisibleAmount(vertVisible);
	}

	public void setScrollPosHorz(
			int horizontalPos) {
		bottomBar.setValue(horizontalPos);
	}

	public void setScrollPosVert(int pos) {
		rightBar.setValue(pos);
	}

	public void refreshDisplay() throws ViewEngineException {
		viewPanel.refresh();
	}

	public void repaintDisplay() {
		viewPanel.repaint();
	}

	/**
	 * Builds the engine view for a document on this container's drawing panel and View.
	 */
	public ViewEngineView createViewEngineView(Document theDoc)
			throws ViewEngineException {
		return new AWTViewEngineView(theDoc, parentView, viewPanel);
		}

	public void scrollWindowSwitch(boolean onoff) {
	}

	public void setScrollWindowText(int formatted) {
	}

	public boolean hoverOverDocponentItem(int itemIndex, long particularWidget,
			ModifierKeys curKeys) {
		throw new RuntimeException("MUST IMPLEMENT HOVER OVER DOCPONENT ITEM");
	}

	public boolean clickDocponentItem(int itemIndex, long particularWidget,
			ModifierKeys curKeys) {
		throw new RuntimeException("MUST IMPLEMENT SELECT DOCPONENT ITEM");
	}

	public boolean doubleClickDocponentItem(int itemIndex, long particularWidget,
			ModifierKeys curKeys) {
		throw new RuntimeException("MUST IMPLEMENT DOUBLE CLICK DOCPONENT ITEM");
	}
}
