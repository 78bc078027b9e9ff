/*
 * Describes a four-byte segment name field decoded as text through StringTextAutoEncoding and held
 * in a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextAutoEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/** Template for the name field of a GOCA segment */
public class SegmentNameTpl extends RichFieldTpl {
    
    public static final SegmentNameTpl INSTANCE = new SegmentNameTpl();
    
    public SegmentNameTpl() {
        // The length is fixed, so every name takes exactly four bytes of the segment data.
        super("Name", "Segment Name",
              FixedLengthTpl.LENGTH_4,
              StringTextAutoEncoding.INSTANCE
        );
    }
    
    @Override public RichField instantiate(final L2ParentElement parentElement) { return new RichField(parentElement, this); }
}
