/*
 * Declares "UDTS", a ten-byte field decoded by the UniversalDateAndTimestamp data type and created
 * as a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.UniversalDateAndTimestamp;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class UDTSTpl extends RichFieldTpl {
    
    public static final UDTSTpl INSTANCE = new UDTSTpl();

    public UDTSTpl() {
        // The length is built with new FixedLengthTpl(10) rather than a shared constant such as
        // LENGTH_2, and the data type is that class's shared INSTANCE.
        super("UDTS", "Universal Date and Time Stamp", new FixedLengthTpl(10), UniversalDateAndTimestamp.INSTANCE);
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
