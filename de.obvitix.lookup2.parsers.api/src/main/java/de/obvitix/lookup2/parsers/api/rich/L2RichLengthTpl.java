/*
 * A template that builds the length object for a given owner element.
 */
package de.obvitix.lookup2.parsers.api.rich;

public interface L2RichLengthTpl<L2L extends L2RichLength<?>> {

	L2L instantiate(L2RichElement<?> owner);

	boolean isLateBinding();
}
