/*
 * Declares two flags of an element: mandatory and lazy.
 */
package de.obvitix.lookup2.parsers.api.rich;

public interface L2RichAttributes {
	public boolean isMandatory();
	public boolean isLazy();
}
