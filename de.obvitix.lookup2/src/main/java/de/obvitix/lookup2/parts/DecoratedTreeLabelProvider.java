/*
 * Builds each tree cell from the element's label, image and decorator, taken from an
 * L2ParentElement first and from an L2DOMObject otherwise; the three static helpers and the tool
 * tip share that order, so an element that is both is always read as a parent element. With a
 * decorator, the text and image pass through it and one styler colours the whole text; any other
 * element gets no tool tip.
 */
package de.obvitix.lookup2.parts;

import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

/**
 * Label of a structure element or a DOM object in the structure and objects trees: its label, image and tool tip,
 * changed by the element's {@link L2Decorator} (text, image, colours, font, strikeout, underline).
 */
public class DecoratedTreeLabelProvider extends StyledCellLabelProvider {

    @Override
    public void update(ViewerCell cell) {
        Object element = cell.getElement();
        String text = label(element);
        Image image = image(element);
        L2Decorator decorator = decorator(element);
        StyledString styledText;
        if (decorator != null) {
            text = decorator.decorateText(text);
            image = decorator.decorateImage(image);
            cell.setFont(decorator.getFont());
            // A null text, whether from the label or from the decorator, becomes an empty string;
            // the styler covers the whole text, so a decorator with strikeout set strikes through
            // all of it.
            styledText = new StyledString(text != null ? text : "", new StyledString.Styler() {
                @Override
                public void applyStyles(TextStyle textStyle) {
                    textStyle.foreground = decorator.getForeground();
                    textStyle.background = decorator.getBackground();
                    textStyle.strikeout = decorator.strikeout();
                    textStyle.underline = decorator.underline();
                }
            });
        } else {
            styledText = new StyledString(text != null ? text : "");
        }
        // Text, style ranges and image are all set before super.update, so the base class works
        // with the new values.
        cell.setText(styledText.getString());
        cell.setStyleRanges(styledText.getStyleRanges());
        cell.setImage(image);
        super.update(cell);
    }

    @Override
    public String getToolTipText(Object element) {
        if (element instanceof L2ParentElement parentElement) {
            return parentElement.getToolTipText();
        }
        return element instanceof L2DOMObject domObject ? domObject.getToolTipText() : null;
    }

    private static String label(Object element) {
        if (element instanceof L2ParentElement parentElement) {
            return parentElement.getLabel();
        }
        // An element of neither type shows its String.valueOf, so a null element shows "null".
        return element instanceof L2DOMObject domObject ? domObject.getLabel() : String.valueOf(element);
    }

    private static Image image(Object element) {
        if (element instanceof L2ParentElement parentElement) {
            return parentElement.getImage();
        }
        return element instanceof L2DOMObject domObject ? domObject.getImage() : null;
    }

    private static L2Decorator decorator(Object element) {
        if (element instanceof L2ParentElement parentElement) {
            return parentElement.getDecorator();
        }
        return element instanceof L2DOMObject domObject ? domObject.getDecorator() : null;
    }
}
