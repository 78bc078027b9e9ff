/*
 * Abstract template for RichContainer elements that passes id, title, icon and length template
 * unchanged to the shared rich container template base.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;

import org.eclipse.swt.graphics.Image;

public abstract class RichContainerTpl extends AbstractRichContainerTpl<RichContainer> {

	public RichContainerTpl(final String id, final String title, final Image icon, final L2RichLengthTpl<?> length) {
		super(id, title, icon, length);
	}

}
