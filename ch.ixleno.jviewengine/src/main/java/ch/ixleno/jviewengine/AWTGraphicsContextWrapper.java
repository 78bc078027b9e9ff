/*
 * Carries an AWT Graphics through engine code that only knows GraphicsContextWrapper, so the
 * native views can read its clip.
 */
package ch.ixleno.jviewengine;

import java.awt.Graphics;

class AWTGraphicsContextWrapper extends GraphicsContextWrapper {
    private Graphics context;
	
	AWTGraphicsContextWrapper(Graphics context) {
		this.context = context;
	}

	Graphics getContext() {
		return context;
	}
}
