package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;

/**
 * Length implementation whose size is calculated by an expression.
 *
 */
public final class LengthExpressionTpl implements L2RichLengthTpl<LengthExpression> {

    /**
     * The expression calculating the size of the element.
     */
    private final L2RichExpressionTpl sizeEx;



    /**
     * Constructor.
     */
    public LengthExpressionTpl(L2RichExpressionTpl sizeEx) {
        this.sizeEx = sizeEx;
    }



    @Override
    public LengthExpression instantiate(L2RichElement<?> owner) {
        return new LengthExpression(owner, this);
    }

    @Override
    public boolean isLateBinding() {
        // Evaluated before the children, so it may refer only to values known at that point.
        return false;
    }



    // **********************************************************************
    // Accessors


    /**
     * @return The expression calculating the size of the element.
     */
    public L2RichExpressionTpl getSizeEx() {
        return sizeEx;
    }

}
