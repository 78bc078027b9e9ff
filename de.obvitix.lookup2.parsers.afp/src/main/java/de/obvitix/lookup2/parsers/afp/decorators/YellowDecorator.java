/*
 * Supplies a styling that sets only a dark-yellow system-color foreground. Background and font
 * stay null, and text and images are returned as given.
 */
package de.obvitix.lookup2.parsers.afp.decorators;

import de.obvitix.lookup2.parsers.api.L2Decorator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class YellowDecorator implements L2Decorator {
	public static final YellowDecorator INSTANCE = new YellowDecorator();

	@Override
	public Color getForeground() {
		// Display.getDefault() returns the default display and creates one if none exists yet. The
		// system color it hands back belongs to that display and must not be disposed.
		return Display.getDefault().getSystemColor(SWT.COLOR_DARK_YELLOW);
	}

	@Override
	public Color getBackground() {
		return null;
	}

	@Override
	public Font getFont() {
		return null;
	}

	@Override
	public boolean strikeout() {
		return false;
	}

	@Override
	public boolean underline() {
		return false;
	}

	@Override
	public String decorateText(String text) {
		return text;
	}

	@Override
	public Image decorateImage(Image image) {
		return image;
	}
}
