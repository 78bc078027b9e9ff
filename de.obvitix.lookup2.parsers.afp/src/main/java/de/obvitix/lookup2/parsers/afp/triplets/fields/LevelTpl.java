/*
 * Template for the Level field: its name and description are both 'Level', its length is LENGTH_1
 * and its datatype is BinaryInteger.UBIN; instantiate wraps the parent and this template in a new
 * RichField.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class LevelTpl extends RichFieldTpl {

    public final static LevelTpl INSTANCE = new LevelTpl();

    public LevelTpl() {
        super("Level", "Level", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
