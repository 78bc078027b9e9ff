/*
 * Stateless display style that shows items in the system red foreground with no font or background
 * override and with unchanged text and image.
 */
package de.obvitix.lookup2.parsers.icc.decorators;

import de.obvitix.lookup2.parsers.api.L2Decorator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class UnknownRecordDecorator implements L2Decorator {

	public static final UnknownRecordDecorator INSTANCE = new UnknownRecordDecorator();

	@Override
	public Color getForeground() {
		// This is a Display-owned system color fetched on every call; it must not be disposed and
		// must be fetched on the UI thread.
		return Display.getDefault().getSystemColor(SWT.COLOR_RED);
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
	public Image decorateImage(Image input) {
		return input;
	}

}
