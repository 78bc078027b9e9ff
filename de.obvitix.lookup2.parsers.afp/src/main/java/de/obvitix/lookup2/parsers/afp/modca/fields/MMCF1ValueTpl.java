/*
 * Describes a one-byte unsigned field, id FF, whose value is matched against a nested enum with
 * the codes 0x00 and 0x01. getValueSet supplies the constants, each constant prints its hex code
 * and description, and printUnknownEntity covers any other byte with an "(unknown)" tag.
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
public class MMCF1ValueTpl extends RichFieldTpl {

    public static final MMCF1ValueTpl INSTANCE = new MMCF1ValueTpl();

    public MMCF1ValueTpl() {
        super("FF", "Forms flash mode", FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN
             );
    }

    @Override
    public RichField instantiate(final L2ParentElement parent) {
        return new RichField(parent, this);
    }

    /**
     * Returns a fresh array each call, so the enum constants can't be reordered or replaced
     * through it.
     */
    public L2RichValueEntity[] getValueSet() {
        return Values.values();
    }

    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        // Any byte from 0x02 to 0xFF lands here, since only 0x00 and 0x01 are listed.
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

    public enum Values implements L2RichValueEntity {

        X00(ValueFactory.createValue(0x00), "Not active"),
        X01(ValueFactory.createValue(0x01), "Active"),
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
            // Produces the hex form of the code, then " - ", then the description, the same layout
            // as the unknown case.
            return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
        }
    }
}
