/*
 * Evaluates a formula for one context. If the formula text names a rich value in the context, that
 * value is returned as it is. Otherwise the text runs as a script in a Nashorn engine that all
 * instances share. Script results become rich values through ValueFactory, and each failure
 * surfaces as an L2Exception.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich.expressions;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

import javax.script.Bindings;
import javax.script.ScriptEngine;
import javax.script.ScriptException;

import jdk.nashorn.api.scripting.NashornScriptEngineFactory;
import jdk.nashorn.api.scripting.ScriptObjectMirror;

public class FormulaEx extends Expression {
	// Initialize NashornScriptEngine singleton
	private static final String[] nashornFlags = new String[] { "-strict",
			"--no-java",
			"--no-syntax-extensions",
			"--no-typed-arrays" };
	/**
	 * Scripts run in strict mode with Java access, syntax extensions and typed arrays switched
	 * off.
	 */
	private static final ScriptEngine nashorn = new NashornScriptEngineFactory().getScriptEngine(nashornFlags);

	private final FormulaExTpl expression;

	public FormulaEx(final L2Context context, final FormulaExTpl expression) {
		super(context);
		this.expression = expression;
	}

	@Override
	public L2RichValue<?> getValue() throws L2Exception {
		final Object variable = getContext().get(expression.getFormula());

		if (variable instanceof L2RichValue) {
			return (L2RichValue<?>) variable;
		}

		// Otherwise the formula is evaluated as a script expression
		final Bindings scriptBindings = nashorn.createBindings();

		try {
			// New, empty bindings on each call keep script globals from carrying over between
			// evaluations. Context values are not passed to the script.
			final Object result = nashorn.eval(expression.getFormula(), scriptBindings);

			if (result == null) {
				throw new L2Exception(Messages.getString("FORMPARSE_NO_RESULT"));
			}
			// Script objects, arrays and functions come back as mirrors, which have no rich-value
			// form.
			if (result instanceof ScriptObjectMirror) {
				throw new L2Exception(Messages.getString("FORMPARSE_UNSUPPORTED_RETURN_TYPE"));
			}

			return ValueFactory.createValue(result);
		} catch (final ScriptException e) {
			throw new L2Exception(Messages.getString("FORMPARSE_SCRIPT_ERROR"), e);
		}
	}

	@Override
	public String toString() {
		return new StringBuilder("FormularEx (\"").append(expression.getFormula().replaceAll("\n", " ")).append("\")")
				.toString();
	}
}
