package de.obvitix.lookup2.parsers.impl.rich.expressions;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpression;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

import java.util.function.BiFunction;

/**
 * Rich expression from a function which gets the {@link L2Context} and an other object as parameters.
 */
public final class BiFunctionExTpl implements L2RichExpressionTpl {

    /**
     * The function is shared by every expression this template instantiates, so it should not keep
     * per-call state.
     */
    private final BiFunction<L2Context, Object, L2RichValue<?>> function;

    public BiFunctionExTpl(BiFunction<L2Context, Object, L2RichValue<?>> function) {
        this.function = function;
    }

    public BiFunction<L2Context, Object, L2RichValue<?>> getFunction() {
        return function;
    }

    @Override
    public L2RichExpression instantiate(L2Context context) {
        // Without an extra object the function's second argument is always null.
        return new BiFunctionEx(context, null, this);
    }

    @Override
    public L2RichExpression instantiate(L2Context context, Object other) {
        return new BiFunctionEx(context, other, this);
    }

}
