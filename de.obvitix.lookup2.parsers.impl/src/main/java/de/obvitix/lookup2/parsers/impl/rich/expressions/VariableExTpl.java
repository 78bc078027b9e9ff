/*
 * Stores a name or a type as the key that VariableEx resolves against an L2Context; each
 * instantiate overload binds this template to the given context, the two-argument form dropping
 * its extra object.
 */
package de.obvitix.lookup2.parsers.impl.rich.expressions;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpression;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpressionTpl;

/**
 * Expression marks as "to be resolved" a {@link parsers.api.L2Context#get(Class)}-call.
 */
public final class VariableExTpl implements L2RichExpressionTpl {

    /**
     * Holds only a String or a Class, which tells VariableEx which context lookup to use.
     */
    private final Object variable;

    public VariableExTpl(String name) {
        this.variable = name;
    }

    public VariableExTpl(Class<?> type) {
        this.variable = type;
    }

    public Object getVariable() {
        return variable;
    }

    @Override
    public L2RichExpression instantiate(L2Context context) {
        return new VariableEx(context, this);
    }

    @Override
    public L2RichExpression instantiate(L2Context context, Object other) {
        return new VariableEx(context, this);
    }

    @Override
    public String toString() {
        return "VarEx = " + variable.toString();
    }

}
