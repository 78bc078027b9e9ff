/*
 * Wraps a java.awt.Color as a VEColor, answering each channel query by reading that component from
 * the wrapped color.
 */
package ch.ixleno.jviewengine;

import java.awt.Color;

/**
 * AWT specific class implementing color functionality 
 *
 */
class AWTColor extends VEColor {
	private Color color;
	
	AWTColor(Color color) {
		this.color = color;
	}
	
	@Override
	public int getBlue() {
		return color.getBlue();
	}

	@Override
	public int getGreen() {
		return color.getGreen();
	}
	
	@Override
	public int getRed() {
		return color.getRed();
	}
}
