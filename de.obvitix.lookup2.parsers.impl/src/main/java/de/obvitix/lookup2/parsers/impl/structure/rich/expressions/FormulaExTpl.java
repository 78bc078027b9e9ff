/*
 * Holds a formula's text as a reusable template. instantiate pairs it with a context to produce a
 * FormulaEx, which looks up or evaluates the text when its value is requested.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich.expressions;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2RichExpression;
import de.obvitix.lookup2.parsers.api.structure.L2RichExpressionTpl;

public final class FormulaExTpl implements L2RichExpressionTpl {
	private final String formula;

	public FormulaExTpl(final String formula) {
		this.formula = formula;
	}

	public String getFormula() {
		return formula;
	}

	@Override
	public L2RichExpression instantiate(final L2Context c) {
		return new FormulaEx(c, this);
	}

	@Override
	public String toString() {
		return new StringBuilder("FormEx = ").append(formula.toString()).toString();
	}
}
