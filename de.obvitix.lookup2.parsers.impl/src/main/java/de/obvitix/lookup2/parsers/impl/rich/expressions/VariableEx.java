package de.obvitix.lookup2.parsers.impl.rich.expressions;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * An expression resolving a variable by name or type from the context.
 */
public class VariableEx extends Expression {

    private final VariableExTpl expression;

    public VariableEx(L2Context context, VariableExTpl expression) {
        super(context);
        this.expression = expression;
    }

    /**
     * @return The result of retrieving the variable by name or type from the {@link L2Context}
     * of this expression.
     */
    @Override
    public L2RichValue<?> getValue() throws L2Exception {

        final L2Context context = this.getContext();
        // Resolution needs a context, so a template instantiated with a null context fails here
        // rather than returning an empty value.
        if (context == null) {
            throw new L2Exception("No context available to solve expression! " + toString());
        }

        // A variable that is neither a Class nor a String stays null and is wrapped like an absent
        // variable.
        Object variable = null;
        if (expression.getVariable() instanceof Class) {
            variable = context.get((Class<?>) expression.getVariable());
        } else if (expression.getVariable() instanceof String){
            variable = context.get((String) expression.getVariable());
        }

        // Rich values are returned as they are, so they are not wrapped twice. Anything else,
        // including null, goes through the value factory.
        return variable instanceof L2RichValue<?> ? (L2RichValue<?>) variable : ValueFactory.createValue(variable);

    }

    @Override
    public String toString() {
        return "VariableEx (\"" + expression.getVariable().toString() + "\")";
    }

}
