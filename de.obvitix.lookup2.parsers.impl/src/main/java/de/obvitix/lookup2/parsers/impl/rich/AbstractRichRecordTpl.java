/*
 * Template for records that passes its id, title, image and length template unchanged to the
 * parent element template, which keeps the record's length.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichRecordTpl;

import org.eclipse.swt.graphics.Image;

public abstract class AbstractRichRecordTpl<L2E extends AbstractRichRecord<?>> extends AbstractRichParentElementTpl<L2E> implements L2RichRecordTpl<L2E> {

	public AbstractRichRecordTpl(String id, String title, Image image, L2RichLengthTpl<?> length) {
		super(id, title, image, length);
	}

}
