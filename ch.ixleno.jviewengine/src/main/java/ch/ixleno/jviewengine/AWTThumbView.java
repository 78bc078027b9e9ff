/*
 * AWT container for the thumbnail view, with a drawing panel in the centre and a vertical
 * scrollbar on the right. Scrollbar adjustments and mouse wheel turns become engine scroll calls
 * on the ViewEngineThumbView. That view is fetched from the ThumbView each time and may be absent,
 * in which case input is ignored. The engine drives the scrollbar back through setScrollInfoVert
 * and setScrollPosVert.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.ScrollMode;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class AWTThumbView extends Panel implements IConcreteThumbView {

	private ThumbView parentThumbView;
	private AWTThumbViewPanel thumbViewPanel;
	private Scrollbar rightBar;
	
	private static final long serialVersionUID = 1805276979369217463L;
	
	AWTThumbView() {
		super(new BorderLayout());

		// The ThumbView is created before the drawing panel and holds this object as its concrete
		// view.
		parentThumbView = new ThumbView(this);
		thumbViewPanel = new AWTThumbViewPanel(this);
		add(thumbViewPanel, BorderLayout.CENTER);
		rightBar = new Scrollbar(Scrollbar.VERTICAL);
		// Placeholder step size; setScrollInfoVert replaces it with the visible count.
		rightBar.setBlockIncrement(2);
		rightBar.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent l) {
				setScroll(l);
			}
		});
		add(rightBar, BorderLayout.EAST);
		addMouseWheelListener(new MouseWheelListener() {
			public void mouseWheelMoved(MouseWheelEvent l) {
				try{
					ViewEngineThumbView vetv = getViewEngineThumbView();
					// Wheel units are negated and scaled by 20, so three units down become -60.
					if(vetv != null) vetv.doMouseWheel(-l.getUnitsToScroll()*20);
				}catch(ViewEngineException e) {
					System.err.println(e.getMessage());
				}
			}
		});
	}

	public ViewEngineThumbView createViewEngineThumbView() throws ViewEngineException {
		return new AWTViewEngineThumbView(parentThumbView, thumbViewPanel);
	}

	public void refreshDisplay() throws ViewEngineException {
		thumbViewPanel.refresh();
	}

	public void repaintDisplay() {
		thumbViewPanel.repaint();
	}

	void setScroll(AdjustmentEvent l) {
		ViewEngineThumbView vetv = getViewEngineThumbView();
		if(vetv == null) return;
		try{
			switch(l.getAdjustmentType()){
			case AdjustmentEvent.BLOCK_DECREMENT:
				vetv.scrollMovement(ScrollMode.SCROLLPAGEUP, 0);
				break;
			case AdjustmentEvent.BLOCK_INCREMENT:
				vetv.scrollMovement(ScrollMode.SCROLLPAGEDOWN, 0);
				break;
			// While the thumb is dragged the position is sent as a track update; on release it is
			// sent as the final position.
			case AdjustmentEvent.TRACK:
				if(l.getValueIsAdjusting())
					vetv.scrollMovement(ScrollMode.SCROLLTHUMBTRACK, l.getValue());
				else vetv.scrollMovement(ScrollMode.SCROLLTHUMBPOSITION,
						l.getValue());
				break;
			case AdjustmentEvent.UNIT_DECREMENT:
				vetv.scrollMovement(ScrollMode.SCROLLLINEUP, 0);
				break;
			case AdjustmentEvent.UNIT_INCREMENT:
				vetv.scrollMovement(ScrollMode.SCROLLLINEDOWN, 0);
				break;
			}
		}catch(ViewEngineException e) {
			System.err.println(e.getMessage());
		}
	}

	ViewEngineThumbView getViewEngineThumbView() {
		return parentThumbView.getViewEngineThumbView();
	}

	/**
	 * The AWT scrollbar's largest value is its maximum minus the visible amount. For 10 items with
	 * 4 visible, the maximum is 9 and the value runs from 0 to 5.
	 */
	public void setScrollInfoVert(
			int vertCount, int vertVisible) {
			rightBar.setMaximum(vertCount-1);
			rightBar.setBlockIncrement(vertVisible);
			rightBar.setVisibleAmount(vertVisible);
	}

	public void setScrollPosVert(int pos) {
		rightBar.setValue(pos);
	}

	public int getScrollPosVert() {
		return rightBar.getValue();
	}

	ThumbView getParentThumbView() {
		return parentThumbView;
	}
	
	public VEPoint getCurrentMousePoint() {
		return thumbViewPanel.getCurrentMousePoint();
	}
}
