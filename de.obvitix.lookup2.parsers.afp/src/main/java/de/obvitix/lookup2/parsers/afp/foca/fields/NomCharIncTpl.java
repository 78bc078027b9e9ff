/*
 * Template for the NomCharInc font field, a LENGTH_2 UBIN value, and the factory for its RichField
 * instances.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NomCharIncTpl extends RichFieldTpl {
    /**
     * Shared template instance; fields created from it look up their name, label, length and type
     * here.
     */
    public static final NomCharIncTpl INSTANCE = new NomCharIncTpl();

    public NomCharIncTpl() {
        super("NomCharInc", "Nominal character increment",
                FixedLengthTpl.LENGTH_2,
                BinaryInteger.UBIN
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        // Returns a new plain RichField each call; the generic class handles printing.
        return new RichField(parentStructureElement, this);
    }
}
