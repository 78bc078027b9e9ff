/*
 * Immutable pair of flags that RichSelection reads to decide whether a chosen element is read
 * lazily and whether it is optional.
 */
package de.obvitix.lookup2.parsers.impl.rich.attributes;

import de.obvitix.lookup2.parsers.api.rich.L2RichAttributes;

public class NoOffsetAttributes implements L2RichAttributes {

	private final boolean mandatory;
	private final boolean lazy;

	public NoOffsetAttributes(boolean mandatory, boolean lazy) {
		this.mandatory = mandatory;
		this.lazy = lazy;
	}

	@Override
	public boolean isMandatory() {
		return mandatory;
	}

	@Override
	public boolean isLazy() {
		return lazy;
	}

}
