package de.obvitix.lookup2.parsers.impl.rich.expressions;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Upon getValue() calls the function defined by {@link parsers.api.rich.L2RichExpressionTpl} instance
 * in order to deliver a {@link parsers.api.rich.L2RichValue}.
 */
public class FunctionEx extends Expression {

    private final FunctionExTpl expression;

    public FunctionEx(L2Context context, FunctionExTpl expression) {
        super(context);
        this.expression = expression;
    }

    /**
     * Uses {@link Expression#getContext()} to apply to the function defined
     * by the {@link parsers.api.rich.L2RichExpressionTpl}.
     *
     * @return The {@link parsers.api.rich.L2RichValue} determined by the function.
     */
    @Override
    public L2RichValue<?> getValue() throws L2Exception {
            // The function gets the context exactly as stored, including null. Any exception it
            // throws passes straight through.
            return expression.getFunction().apply(getContext());
    }


}
