/*
 * Combines a foreground color looked up in the JFace color registry under a fixed key with a bold
 * form of the default font. Background is null, and text and images are returned unchanged.
 */
package de.obvitix.lookup2.parsers.afp.decorators;

import de.obvitix.lookup2.parsers.api.L2Decorator;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class PetrolBoldDecorator implements L2Decorator {
	public static final PetrolBoldDecorator INSTANCE = new PetrolBoldDecorator();

	@Override
	public Color getForeground() {
		// Returns whatever the color registry holds under this exact key, so renaming the key
		// breaks the lookup. The registry owns the color, so it is never disposed here.
		return JFaceResources.getColorRegistry().get("CRE-DO Petrol Color");
	}

	@Override
	public Color getBackground() {
		return null;
	}

	@Override
	public Font getFont() {
		return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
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
