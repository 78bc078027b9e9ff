/*
 * Template with fixed length LENGTH_4 and type BinaryInteger.UBIN, registered under the name
 * "SFLengthField" to match the layout the class comment describes.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Has same structure as SF length field
 */
public class FNGOutlinePatternLengthFieldTpl extends RichFieldTpl {
    
    /**
     * Singleton access
     */
    public static final FNGOutlinePatternLengthFieldTpl INSTANCE = new FNGOutlinePatternLengthFieldTpl();

    /**
     * Constructor
     */
    public FNGOutlinePatternLengthFieldTpl() {
        // Passes null as the description, unlike the sibling templates, which all pass a label
        // string; the name is "SFLengthField" rather than a name taken from this class.
        super("SFLengthField", null, FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
