/*
 * Supplies a stateless L2Decorator that draws text bold in a colour looked up by key in the JFace
 * colour registry, and leaves background, strikeout, underline, text and image unchanged; the
 * class holds no instance state, so the single shared INSTANCE can serve every caller.
 */
package de.obvitix.lookup2.parsers.xmp.decorators;

import de.obvitix.lookup2.parsers.api.L2Decorator;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Decorator to display text in bold and petrol color.
 */
public class PetrolBoldDecorator implements L2Decorator {

    public static final PetrolBoldDecorator INSTANCE = new PetrolBoldDecorator();

    @Override
    public Color getForeground() {
        return JFaceResources.getColorRegistry().get("CRE-DO Petrol Color");
    }

    @Override
    public Color getBackground() {
        return null;
    }

    @Override
    public Font getFont() {
        // The bold variant is derived from the workbench default font and owned by the font
        // registry, so callers must not dispose it.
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
    public String decorateText(final String str) {
        return str;
    }

    @Override
    public Image decorateImage(final Image img) {
        return img;
    }
}
