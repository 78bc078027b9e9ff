package de.obvitix.lookup2.parsers.impl.rich.expressions;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpression;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

import java.util.function.Function;

/**
 * Rich expression from a function which gets the {@link L2Context} as parameter.
 */
public final class FunctionExTpl implements L2RichExpressionTpl {

    private final Function<L2Context, L2RichValue<?>> function;

    public FunctionExTpl(Function<L2Context, L2RichValue<?>> function) {
        this.function = function;
    }

    public Function<L2Context, L2RichValue<?>> getFunction() {
        return function;
    }

    @Override
    public L2RichExpression instantiate(L2Context context) {
        return new FunctionEx(context, this);
    }

    @Override
    public L2RichExpression instantiate(L2Context context, Object other) {
        // The extra object is dropped, because a single-argument function has nothing to receive
        // it.
        return new FunctionEx(context, this);
    }

}
