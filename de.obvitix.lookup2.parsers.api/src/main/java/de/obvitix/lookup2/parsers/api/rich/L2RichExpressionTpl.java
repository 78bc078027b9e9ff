package de.obvitix.lookup2.parsers.api.rich;

import de.obvitix.lookup2.parsers.api.L2Context;

public interface L2RichExpressionTpl {

    /**
     * Each call builds an expression bound to the given context, so one template can serve several
     * contexts.
     */
    L2RichExpression instantiate(L2Context context);

    /**
     * Same, with a further object the expression reads (for example the chunk being checked).
     */
    L2RichExpression instantiate(L2Context context, Object other);
}
