/*
 * Template for the LevNum level number field, a LENGTH_4 BinaryInteger.UBIN value; each
 * instantiate call creates a new RichField for the given parent, and every such field points at
 * this same template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class LevNumTpl extends RichFieldTpl {

    public final static LevNumTpl INSTANCE = new LevNumTpl();

    public LevNumTpl() {
        super("LevNum", "Level number", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
