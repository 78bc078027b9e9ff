/*
 * Immutable template holding the size expression. instantiate binds a new LengthExpression to each
 * owner element, which evaluates getSizeEx against its own context when it slices.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich.lengths;

import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;

public final class LengthExpressionTpl implements L2RichLengthTpl<LengthExpression> {
	
	private final L2RichExpressionTpl sizeEx;
	
	public LengthExpressionTpl(L2RichExpressionTpl sizeEx) {
		this.sizeEx = sizeEx;
	}
	
	@Override
	public LengthExpression instantiate(final L2Element owner) {
		return new LengthExpression(owner, this);
	}

	@Override
	public boolean isLateBinding() {
		return false;
	}

	public L2RichExpressionTpl getSizeEx() {
		return sizeEx;
	}

}
