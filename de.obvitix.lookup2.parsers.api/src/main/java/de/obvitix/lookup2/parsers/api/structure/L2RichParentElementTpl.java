/*
 * A parent element template adding an SWT image and a decorator that can be read and replaced.
 */
package de.obvitix.lookup2.parsers.api.structure;

import de.obvitix.lookup2.parsers.api.L2Decorator;

import org.eclipse.swt.graphics.Image;

public interface L2RichParentElementTpl<L2E extends L2RichElement<?> > extends L2RichElementTpl<L2E> {
	public Image getImage();
	public L2Decorator getDecorator();
	public void setDecorator(final L2Decorator decorator);
}
