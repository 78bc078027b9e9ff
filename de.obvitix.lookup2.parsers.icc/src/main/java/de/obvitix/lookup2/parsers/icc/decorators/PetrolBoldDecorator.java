/*
 * Stateless display style that shows items in the bold default font with a foreground color looked
 * up by name in the JFace color registry; background, text and image pass through unchanged.
 */
package de.obvitix.lookup2.parsers.icc.decorators;

import de.obvitix.lookup2.parsers.api.L2Decorator;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class PetrolBoldDecorator implements L2Decorator {

	public static final PetrolBoldDecorator INSTANCE = new PetrolBoldDecorator();

	@Override
	public Color getForeground() {
		// The lookup runs on every call, and ColorRegistry.get returns null when nothing is
		// registered under this key, so the foreground is then simply not set.
		ColorRegistry colorRegistry = JFaceResources.getColorRegistry();
		return colorRegistry.get("CRE-DO Petrol Color");
	}

	@Override
	public Color getBackground() {
		return null;
	}

	@Override
	public Font getFont() {
		FontRegistry fontRegistry = JFaceResources.getFontRegistry();
		// The bold variant of the default font is owned by the JFace font registry and must not be
		// disposed here.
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
