/*
 * Creates an L2RichExpression bound to the given L2Context.
 */
package de.obvitix.lookup2.parsers.api.structure;

public interface L2RichExpressionTpl {
	public L2RichExpression instantiate(final L2Context context);
}
