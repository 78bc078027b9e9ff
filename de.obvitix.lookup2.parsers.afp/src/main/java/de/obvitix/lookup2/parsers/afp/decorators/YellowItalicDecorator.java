/*
 * Joins the dark-yellow system foreground of the plain yellow styling with the italic default font
 * of the italic styling, so one decorator gives both at once. Background is null, and text and
 * images pass through unchanged.
 */
package de.obvitix.lookup2.parsers.afp.decorators;

import de.obvitix.lookup2.parsers.api.L2Decorator;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class YellowItalicDecorator implements L2Decorator {
	/**
	 * The structured-fields container template in this document uses this shared instance to style
	 * its records.
	 */
	public static final YellowItalicDecorator INSTANCE = new YellowItalicDecorator();

	@Override
	public Color getForeground() {
		return Display.getDefault().getSystemColor(SWT.COLOR_DARK_YELLOW);
	}

	@Override
	public Color getBackground() {
		return null;
	}

	@Override
	public Font getFont() {
		return JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT);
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
