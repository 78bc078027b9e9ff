package de.obvitix.lookup2.parsers.impl.rich.expressions;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Upon getValue() calls the function defined by {@link parsers.api.rich.L2RichExpressionTpl} instance
 * in order to deliver a {@link parsers.api.rich.L2RichValue}.
 */
public class BiFunctionEx extends Expression {

    private final BiFunctionExTpl expression;
    /**
     * The extra argument handed to the function as its second parameter. It is null when the
     * template was instantiated without one.
     */
    private final Object other;

    public BiFunctionEx(L2Context context, Object other, BiFunctionExTpl expression) {
        super(context);
        this.other = other;
        this.expression = expression;
    }

    /**
     * Uses {@link Expression#getContext()} and the other object to apply
     * to the function defined by the {@link parsers.api.rich.L2RichExpressionTpl}.
     *
     * @return The {@link parsers.api.rich.L2RichValue} determined by the function.
     */
    @Override
    public L2RichValue<?> getValue() throws L2Exception {
        // The context may be null. It is passed on unchecked, so the function itself has to cope
        // with a missing context.
        return expression.getFunction().apply(getContext(), other);
    }


}
