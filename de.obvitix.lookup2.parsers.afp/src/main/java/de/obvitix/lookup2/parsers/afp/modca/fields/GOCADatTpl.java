/*
 * Template for GOCA-defined data: a hidden field that takes whatever length RemainingLengthTpl
 * yields and keeps those bytes as a RawBuffer, creating a plain RichField for each occurrence.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBuffer;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * GOCA-defined data
 *
 * Hidden field holding the remaining bytes of the structured field as raw data.
 */
public class GOCADatTpl extends RichFieldTpl {
    /**
     * Shared template reused across occurrences.
     */
    public final static GOCADatTpl INSTANCE = new GOCADatTpl();

    /**
     * RemainingLengthTpl lets the field's size follow from the bytes still left in its context, so
     * its position among sibling fields decides what it captures.
     */
    public GOCADatTpl() {
        super("GOCADat", "GOCA-defined data", RemainingLengthTpl.INSTANCE, RawBuffer.INSTANCE);
        // Hidden from display, yet the bytes are still read into the field.
        setVisible(false);
    }

    /**
     * Returns a new RichField under the given parent on each call.
     */
    @Override public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
