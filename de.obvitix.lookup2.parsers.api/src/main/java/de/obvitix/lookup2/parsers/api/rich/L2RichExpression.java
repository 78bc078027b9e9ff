/*
 * Declares an expression that evaluates to a rich value or throws L2Exception.
 */
package de.obvitix.lookup2.parsers.api.rich;

import de.obvitix.lookup2.plugins.api.L2Exception;

public interface L2RichExpression {
	public L2RichValue<?> getValue() throws L2Exception;
}
