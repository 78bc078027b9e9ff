/*
 * Holds an AWT Panel so the engine can pass it around as a generic PanelWrapper.
 */
package ch.ixleno.jviewengine;

import java.awt.Panel;

class AWTPanelWrapper extends PanelWrapper {
	private Panel panel;
	
	AWTPanelWrapper(Panel panel) {
		this.panel = panel;
	}
	
	public Panel getPanel() {
		return panel;
	}
}
