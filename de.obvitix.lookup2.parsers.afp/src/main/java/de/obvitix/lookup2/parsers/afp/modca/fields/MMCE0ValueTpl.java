/*
 * Describes a one-byte unsigned field, id MSF, whose value is checked against a nested enum with
 * the codes 0x01 and 0x02. getValueSet supplies those constants, each constant prints its
 * description, and printUnknownEntity prints any other code in hex with an "(unknown)" tag.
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
public class MMCE0ValueTpl extends RichFieldTpl {

    public static final MMCE0ValueTpl INSTANCE = new MMCE0ValueTpl();

    public MMCE0ValueTpl() {
        super("MSF", "Selector Format", FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN
             );
    }

    @Override
    public RichField instantiate(final L2ParentElement parent) {
        return new RichField(parent, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return Values.values();
    }

    /**
     * Applies to every code outside the enum, including 0x00, which has no constant here.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

    public enum Values implements L2RichValueEntity {

        /**
         * A zero byte isn't listed, so it is treated as unknown rather than as a format.
         */
        X01(ValueFactory.createValue(0x01), "Format 1"),
        X02(ValueFactory.createValue(0x02), "Format 2"),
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

        /**
         * Unlike the enums in the neighbouring templates, this prints only the description with no
         * hex code. A known code therefore shows as "Format 1", while an unknown code still shows
         * its hex form.
         */
        public String printValue() {
            return description;
        }
    }
}
