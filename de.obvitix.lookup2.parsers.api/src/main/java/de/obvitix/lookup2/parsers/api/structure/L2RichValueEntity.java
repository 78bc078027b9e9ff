/*
 * Pairs an L2RichValue with a description and a printed form.
 */
package de.obvitix.lookup2.parsers.api.structure;

public interface L2RichValueEntity {
	public L2RichValue<?> getValue();
	public String getDescription();
	public String printValue();
}
