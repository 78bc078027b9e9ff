/*
 * Stateless display style that pairs the system dark yellow foreground with the bold default font;
 * the background is left unset, and text and images pass through untouched.
 */
package de.obvitix.lookup2.parsers.icc.decorators;

import de.obvitix.lookup2.parsers.api.L2Decorator;

import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class RecordCollectionDecorator implements L2Decorator {

	public static final RecordCollectionDecorator INSTANCE = new RecordCollectionDecorator();

	@Override
	public Color getForeground() {
		// This is read from the default Display on each call; the color is owned by the system,
		// must not be disposed and needs the UI thread.
		return Display.getDefault().getSystemColor(SWT.COLOR_DARK_YELLOW);
	}

	@Override
	public Color getBackground() {
		return null;
	}

	@Override
	public Font getFont() {
		// This is the same shared bold font from the JFace font registry that PetrolBoldDecorator
		// uses, so it must not be disposed.
		FontRegistry fontRegistry = JFaceResources.getFontRegistry();
		return fontRegistry.getBold(JFaceResources.DEFAULT_FONT);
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
