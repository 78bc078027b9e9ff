/*
 * Shared stateless template for RemainingLength. LengthField's dummy parent element uses INSTANCE
 * as its length.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich.lengths;

import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;

public class RemainingLengthTpl implements L2RichLengthTpl<RemainingLength> {
	public static final RemainingLengthTpl	INSTANCE	= new RemainingLengthTpl();

	@Override
	public RemainingLength instantiate(final L2Element owner) {
		return new RemainingLength(owner, this);
	}

	@Override
	public boolean isLateBinding() {
		return false;
	}
}
