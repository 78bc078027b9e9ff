/*
 * Shared, stateless display style that shows items in the italic variant of the JFace default font
 * and leaves colors, text and image unchanged; callers use INSTANCE.
 */
package de.obvitix.lookup2.parsers.icc.decorators;

import de.obvitix.lookup2.parsers.api.L2Decorator;

import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class LinkTargetDecorator implements L2Decorator {

	public static final LinkTargetDecorator INSTANCE = new LinkTargetDecorator();

	@Override
	public Color getForeground() {
		// Both colors return null, so this style supplies no color of its own.
		return null;
	}

	@Override
	public Color getBackground() {
		return null;
	}

	@Override
	public Font getFont() {
		// The italic font belongs to the JFace font registry, so the returned Font must not be
		// disposed by callers.
		FontRegistry fontRegistry = JFaceResources.getFontRegistry();
		return fontRegistry.getItalic(JFaceResources.DEFAULT_FONT);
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
