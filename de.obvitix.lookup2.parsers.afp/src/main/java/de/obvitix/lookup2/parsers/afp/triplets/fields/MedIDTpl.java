/*
 * Template for the MedID storage media ID field, decoded with the StringTextTripletEncoding
 * datatype over a fixed length that is built here from a LongValue of 6 rather than taken from a
 * shared LENGTH_ constant.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextTripletEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;

public class MedIDTpl extends RichFieldTpl {

    public final static MedIDTpl INSTANCE = new MedIDTpl();

    /**
     * Silences the unchecked warning caused by casting the new LongValue to L2RichValue<Long>.
     */
    @SuppressWarnings("unchecked")
    public MedIDTpl() {
        super("MedID", "Storage media ID", new FixedLengthTpl((L2RichValue<Long>) new LongValue(Long.valueOf(6))), StringTextTripletEncoding.INSTANCE);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
