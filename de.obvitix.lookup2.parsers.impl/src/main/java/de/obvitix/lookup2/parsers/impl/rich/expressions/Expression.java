package de.obvitix.lookup2.parsers.impl.rich.expressions;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpression;

/**
 * Optionally takes a {@link L2Context} which will be used for
 * variable lookup in a reference expression.
 */
public abstract class Expression implements L2RichExpression {

    /**
     * May be null, so subclasses that resolve variables have to check it before use.
     */
    private final L2Context context;

    public Expression(L2Context context) {
        this.context = context;
    }

    /**
     * @return The {@link parsers.api.L2Context} needed for resolving variables
     * in this expression (i.e. {@link #getValue()}.
     */
    public L2Context getContext() {
        return context;
    }

}
