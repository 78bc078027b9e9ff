/*
 * Describes "TopMar", a two-byte unsigned binary top margin. It is created as a plain RichField,
 * with no value set and no special formatting.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TopMarTpl extends RichFieldTpl {
    
    public static final TopMarTpl INSTANCE = new TopMarTpl();

    public TopMarTpl() {
        // Two unsigned bytes limit the margin to 0 through 65535.
        super("TopMar", "Top margin", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
