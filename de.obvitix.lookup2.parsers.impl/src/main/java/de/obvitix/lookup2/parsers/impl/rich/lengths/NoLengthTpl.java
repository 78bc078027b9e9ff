/*
 * Stateless template shared through INSTANCE; each instantiate call creates a fresh NoLength bound
 * to the given owner and back to this template.
 */
package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;

public final class NoLengthTpl implements L2RichLengthTpl<NoLength> {
	public static final NoLengthTpl INSTANCE = new NoLengthTpl();

	@Override
	public NoLength instantiate(final L2RichElement<?> owner) {
		return new NoLength(owner, this);
	}

	@Override
	public boolean isLateBinding() {
		return false;
	}
}
