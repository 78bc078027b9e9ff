/*
 * Describes a one-byte unsigned field, id MSSid, matched against a nested enum of six known codes.
 * getValueSet supplies the constants, each constant prints its hex code followed by its
 * description, and printUnknownEntity gives every other code its hex form with an "(unknown)" tag.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

@SuppressWarnings("unused")
public class MMCE1_1ValueTpl extends RichFieldTpl {

    public static final MMCE1_1ValueTpl INSTANCE = new MMCE1_1ValueTpl();

    public MMCE1_1ValueTpl() {
        super("MSSid", "Media Source ID", FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN
             );
    }

    @Override
    public RichField instantiate(final L2ParentElement parent) {
        return new RichField(parent, this);
    }

    public L2RichValueEntity[] getValueSet() {
        // Returns a fresh copy of the six constants on each call.
        return Values.values();
    }

    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        // Reached for any byte outside the enum, for example 0x00 or 0x05, because the known codes
        // start at 0x01.
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

    public enum Values implements L2RichValueEntity {

        X01(ValueFactory.createValue(0x01), "X'00'"),
        X02(ValueFactory.createValue(0x02), "X'01'"),
        X03(ValueFactory.createValue(0x03), "X'02'"),
        X04(ValueFactory.createValue(0x04), "X'03'"),
        /**
         * The known codes are not contiguous: 0x01 through 0x04, then 0x41 and 0x64. A value
         * between them, such as 0x10, is treated as unknown.
         */
        X41(ValueFactory.createValue(0x41), "Envelope media source"),
        X64(ValueFactory.createValue(0x64), "Manual feed media source"),
        ;

        private final L2RichValue<?> value;
        private final String description;

        Values(final L2RichValue<?> value, final String description) {
            this.value = value;
            this.description = description;
        }

        @Override
        public L2RichValue<?> getValue() {
            return value;
        }

        @Override
        public String getDescription() {
            return description;
        }

        public String printValue() {
            // Produces the hex form of the code, then " - ", then the description.
            return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
        }
    }
}
