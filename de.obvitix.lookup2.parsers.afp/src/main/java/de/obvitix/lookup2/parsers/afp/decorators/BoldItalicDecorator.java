/*
 * Supplies a styling whose only effect is a font fetched from the JFace font registry by a fixed
 * symbolic name. Colors come back null, and text and images pass through unchanged.
 */
package de.obvitix.lookup2.parsers.afp.decorators;

import de.obvitix.lookup2.parsers.api.L2Decorator;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class BoldItalicDecorator implements L2Decorator {
	public static final BoldItalicDecorator INSTANCE = new BoldItalicDecorator();

	@Override
	public Color getForeground() {
		return null;
	}

	@Override
	public Color getBackground() {
		return null;
	}

	@Override
	public Font getFont() {
		// Unlike the bold and italic stylings, this font is looked up by key rather than derived
		// from the default font, so its look depends on what the registry holds under that exact
		// name.
		return JFaceResources.getFontRegistry().get("Bold Italic Default Font");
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
