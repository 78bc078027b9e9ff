/*
 * Template for the "FCSName" field, with fixed length LENGTH_8, decoded through
 * StringTextBeginEncoding.INSTANCE rather than a binary integer type.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class FCSNameTpl extends RichFieldTpl {
    
    /**
     * Singleton access
     */
    public static final FCSNameTpl INSTANCE = new FCSNameTpl();
    
    public FCSNameTpl() {
        super("FCSName", "Font character set name", FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE);
    }

    /**
     * Each call returns a new RichField for the given parent and hands it this template, so every
     * such field shares one definition.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
