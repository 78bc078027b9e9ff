/*
 * Presents an SWT RGB value as a VEColor; each getter reads the matching component of the held RGB
 * at call time.
 */
package ch.ixleno.jviewengine;

import org.eclipse.swt.graphics.RGB;

/**
 * SWT specific class implementing color functionality 
 *
 */
class SWTColor extends VEColor {
	private RGB color;
	
	SWTColor(RGB color) {
		this.color = color;
	}
	
	@Override
	public int getBlue() {
		return color.blue;
	}

	@Override
	public int getGreen() {
		return color.green;
	}
	
	@Override
	public int getRed() {
		return color.red;
	}
}
