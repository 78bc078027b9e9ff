/*
 * Drawing surface of the thumbnail view. It reports its size to the engine on resize and lets the
 * engine paint through a wrapped Graphics. It forwards mouse presses with button and modifier
 * codes, and remembers the last mouse position for getCurrentMousePoint.
 */
package ch.ixleno.jviewengine;

import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class AWTThumbViewPanel extends Panel{
	private static final long serialVersionUID = -3869152556031635998L;

	private int curWidth, curHeight;
	
	AWTThumbView parentThumbView;
	
	/**
	 * Null until the first mouse move; drags do not update it, because only mouseMoved is handled.
	 */
	VEPoint currentMousePoint;

	public AWTThumbViewPanel(AWTThumbView parent) {
		parentThumbView = parent;
		addComponentListener(new ComponentAdapter(){
			public void componentResized(ComponentEvent e) {
				try	{
					refresh();
				}catch(ViewEngineException exp){
					System.err.println(exp.getMessage());
				}
			}
		});
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				try	{
					ViewEngineThumbView vetv = parentThumbView.getViewEngineThumbView();
					if(vetv == null) return;
					vetv.mouseKeyPressed(new VEPoint(e.getX(), e.getY()), getButton(e), getKeys(e));
				}catch(ViewEngineException exp){
					System.err.println(exp.getMessage());
				}
			}
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				super.mouseMoved(e);
				currentMousePoint =new VEPoint(e.getX(), e.getY());
			}
		});
	}

	/**
	 * Sends the size, runs validate, then sends the size again only if layout changed it. Nothing
	 * happens while no engine thumb view exists.
	 */
	public void refresh() throws ViewEngineException {
		ViewEngineThumbView vetv = parentThumbView.getViewEngineThumbView();
		if(vetv == null) return;
		
		curWidth = getWidth();
		curHeight = getHeight();
		vetv.setPanelSize(curWidth, curHeight);
		
		validate();
		int width = getWidth(), height = getHeight();
		if(curHeight != height || curWidth != width) {
			curWidth = width;
			curHeight = height;
			vetv.setPanelSize(curWidth, curHeight);
		}
	}

	public void paint(Graphics g) {
		try{
			ViewEngineThumbView vetv = parentThumbView.getViewEngineThumbView();
			// Each paint wraps its own Graphics, whose clip bounds the native painter then
			// receives.
			if(vetv != null) vetv.repaint(new AWTGraphicsContextWrapper(g));
		}catch(ViewEngineException e) {
			System.err.println(e.getMessage());
		}
	}
	
	VEPoint getCurrentMousePoint() {
		return currentMousePoint;
	}
	
	// engine key flags: shift = 1, ctrl = 2, alt = 4
	int getKeys(MouseEvent e) {
		int keyModifiers = e.getModifiersEx();
		int keys = 0;
		// Ctrl with shift held gives 2 | 1 = 3.
		if((keyModifiers & MouseEvent.ALT_DOWN_MASK) != 0)
			keys |= 4;
		if((keyModifiers & MouseEvent.CTRL_DOWN_MASK) != 0)
			keys |= 2;
		if((keyModifiers & MouseEvent.SHIFT_DOWN_MASK) != 0)
			keys |= 1;
		return keys;
	}

	
	/**
	 * Maps AWT buttons 1, 2 and 3 to engine codes 0, 1 and 2; any other value, including NOBUTTON,
	 * also yields 0.
	 */
	int getButton(MouseEvent e) {
		int button = 0;
		switch(e.getButton()) {
		case MouseEvent.BUTTON1:
			button = 0;
			break;
		case MouseEvent.BUTTON2:
			button = 1;
			break;
		case MouseEvent.BUTTON3:
			button = 2;
			break;
		}
		return button;
	}
}
