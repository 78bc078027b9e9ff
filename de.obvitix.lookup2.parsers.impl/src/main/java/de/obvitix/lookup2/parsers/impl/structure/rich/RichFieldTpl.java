/*
 * Abstract template for RichField elements that forwards id, title, length template and data type
 * to the shared field template base and adds no state.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;

public abstract class RichFieldTpl extends AbstractRichFieldTpl<RichField> {

	public RichFieldTpl(final String id, final String title, final L2RichLengthTpl<?> length, final L2RichDataType<? extends L2RichValue<?>> dataType) {
		super(id, title, length, dataType);
	}

}
