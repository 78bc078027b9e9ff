/*
 * Template for the IOCARI field, a LENGTH_1 BinaryInteger.UBIN value whose known codes come from
 * the RenderingIntentValues set rather than from a local enum; instantiate binds a new RichField
 * to the parent and to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.RenderingIntentValues;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class IOCARITpl extends RichFieldTpl {

    public final static IOCARITpl INSTANCE = new IOCARITpl();

    public IOCARITpl() {
        super("IOCARI", "... for IOCA objects", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /**
     * Returns the RenderingIntentValues constants as this field's value set, so its known codes
     * are whatever that enum lists.
     */
    public L2RichValueEntity[] getValueSet() {
        return RenderingIntentValues.values();
    }

    /**
     * Writes the raw value as one-byte hex text framed by x' and ', then appends ' - (unknown)'.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

}
