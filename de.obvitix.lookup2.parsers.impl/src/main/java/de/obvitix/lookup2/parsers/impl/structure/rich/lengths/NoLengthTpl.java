/*
 * Shared stateless template for NoLength. Each instantiate call still creates a separate NoLength
 * for its owner.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich.lengths;

import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;

public final class NoLengthTpl implements L2RichLengthTpl<NoLength> {
	public static final NoLengthTpl	INSTANCE	= new NoLengthTpl();

	@Override
	public NoLength instantiate(final L2Element owner) {
		return new NoLength(owner, this);
	}

	@Override
	public boolean isLateBinding() {
		return false;
	}
}
