/*
 * Creates an L2RichLength for an owner element and reports whether it uses late binding.
 */
package de.obvitix.lookup2.parsers.api.structure;

public interface L2RichLengthTpl<L2L extends L2RichLength<?>> {
	public L2L instantiate(final L2Element owner);
	public boolean isLateBinding();
}
