/*
 * Hands each owner its own RemainingLength. The offset bytes stored while slicing stay with that
 * owner even though the template is shared.
 */
package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;

/**
 * Stateless; one shared INSTANCE serves every owner.
 */
public class RemainingLengthTpl implements L2RichLengthTpl<RemainingLength> {
	public static final RemainingLengthTpl INSTANCE = new RemainingLengthTpl();

	@Override
	public RemainingLength instantiate(final L2RichElement<?> owner) {
		return new RemainingLength(owner, this);
	}

	@Override
	public boolean isLateBinding() {
		return false;
	}
}
