/*
 * Templates of rich parent elements, carrying an SWT image, a settable decorator and the set of
 * child templates.
 */
package de.obvitix.lookup2.parsers.api.rich;

import de.obvitix.lookup2.parsers.api.L2Decorator;

import java.util.Set;

import org.eclipse.swt.graphics.Image;

public interface L2RichParentElementTpl<L2E extends L2RichElement<?> > extends L2RichElementTpl<L2E> {
	public Image getImage();
	public L2Decorator getDecorator();
	public void setDecorator(final L2Decorator decorator);
	public Set<L2RichElementTpl<?>> getChildren();
}
