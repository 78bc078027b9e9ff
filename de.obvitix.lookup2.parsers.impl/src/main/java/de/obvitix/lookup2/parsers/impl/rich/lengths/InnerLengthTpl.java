package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;

/**
 * Inner length implementation for parent elements such as *Elements and *Sequences that rely on their children for
 * calculating the appropriate size.
 *
 */
public final class InnerLengthTpl implements L2RichLengthTpl<InnerLength> {

	/**
	 * Shared instance.
	 */
	public static final InnerLengthTpl INSTANCE = new InnerLengthTpl();



	@Override
	public InnerLength instantiate(L2RichElement<?> owner) {
		return new InnerLength(owner, this);
	}

	@Override
	public boolean isLateBinding() {
		// The size comes from the children, so it can only be settled after they are parsed.
		return true;
	}

}
