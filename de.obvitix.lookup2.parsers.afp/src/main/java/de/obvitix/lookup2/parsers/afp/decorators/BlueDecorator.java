/*
 * Supplies a styling that sets only a blue foreground taken from the display's system colors.
 * Background and font come back null, strikeout and underline stay off, and text and images pass
 * through unchanged.
 */
package de.obvitix.lookup2.parsers.afp.decorators;

import de.obvitix.lookup2.parsers.api.L2Decorator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class BlueDecorator implements L2Decorator {
	/**
	 * The class holds no state, so one shared instance can serve every template that uses it.
	 */
	public static final BlueDecorator INSTANCE = new BlueDecorator();

	@Override
	public Color getForeground() {
		// The color is owned by the display and must not be disposed by callers.
		return Display.getDefault().getSystemColor(SWT.COLOR_BLUE);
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
