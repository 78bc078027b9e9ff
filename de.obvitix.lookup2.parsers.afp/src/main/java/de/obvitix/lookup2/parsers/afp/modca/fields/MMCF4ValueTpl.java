/*
 * Describes a one-byte unsigned field, id DC, whose known codes come from the shared DuplexControl
 * type rather than from a nested enum. A code outside that set is printed in hex with an
 * "(unknown)" tag.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.DuplexControl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

@SuppressWarnings("unused")
public class MMCF4ValueTpl extends RichFieldTpl {

    public static final MMCF4ValueTpl INSTANCE = new MMCF4ValueTpl();

    public MMCF4ValueTpl() {
        super("DC", "Duplex control", FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN
             );
    }

    @Override
    public RichField instantiate(final L2ParentElement parent) {
        return new RichField(parent, this);
    }

    public L2RichValueEntity[] getValueSet() {
        // The value set lives in DuplexControl, so a change to that type changes the known codes
        // for this field and for any other code that uses the same type.
        return DuplexControl.values();
    }

    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        // Uses the same hex prefix and suffix as the other templates, so unknown duplex codes read
        // the same way as other unknown codes.
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
