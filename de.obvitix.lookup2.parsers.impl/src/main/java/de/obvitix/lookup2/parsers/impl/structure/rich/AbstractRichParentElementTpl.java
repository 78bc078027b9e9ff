/*
 * Template for parent elements, adding an image and a decorator to the id, title and length kept
 * by the superclass. The image is fixed at construction. The decorator stays null until
 * setDecorator() is called. Subclasses implement constitute() to build the child templates beneath
 * this one.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichParentElementTpl;

import org.eclipse.swt.graphics.Image;

public abstract class AbstractRichParentElementTpl<L2E extends L2RichParentElement<?>> extends AbstractRichElementTpl<L2E> implements L2RichParentElementTpl<L2E> {

	private final Image image;
	/**
	 * Not final, unlike the image, because it is assigned after construction through
	 * setDecorator(). getDecorator() returns null until then.
	 */
	private L2Decorator decorator;

	// ======================================================================

	public AbstractRichParentElementTpl(final String id, final String title, final Image image, final L2RichLengthTpl<?> length) {
		super(id, title, length);
		this.image = image;
	}

	// ======================================================================

	@Override
	public Image getImage() {
		return image;
	}

	// ======================================================================

	@Override
	public L2Decorator getDecorator() {
		return decorator;
	}

	// ======================================================================

	public void setDecorator(final L2Decorator decorator) {
		this.decorator = decorator;
	}

	// ======================================================================

	/**
	 * construct L2RichElementTpl-s down the tpl-tree
	 */
	public abstract void constitute();

	// ======================================================================

}
