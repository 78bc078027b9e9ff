/*
 * Describes a one-byte unsigned field, id Omc, whose raw value is matched against a nested enum of
 * known codes. getValueSet exposes the enum constants as the known set. Each constant's printValue
 * renders the hex code together with its description. printUnknownEntity renders any code outside
 * the set with an "(unknown)" tag instead. Fields come out as plain RichField objects bound to the
 * parent passed to instantiate.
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
public class MMCD1ValueTpl extends RichFieldTpl {

    public static final MMCD1ValueTpl INSTANCE = new MMCD1ValueTpl();

    public MMCD1ValueTpl() {
        super("Omc", "Change option", FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN
             );
    }

    @Override
    public RichField instantiate(final L2ParentElement parent) {
        return new RichField(parent, this);
    }

    /**
     * Values.values() builds a new array on each call, so a caller can change the result without
     * affecting the enum.
     */
    public L2RichValueEntity[] getValueSet() {
        return Values.values();
    }

    /**
     * Fallback text for a code that has no matching constant, such as 0x05; an L2Exception thrown
     * by asLong is passed on to the caller.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

    /**
     * Known codes are 0x00 and 0x01. A constant added here becomes part of the value set without
     * any other change.
     */
    public enum Values implements L2RichValueEntity {

        X00(ValueFactory.createValue(0x00), "No change"),
        X01(ValueFactory.createValue(0x01), "Apply change"),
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
            // Uses the same hex formatting call as printUnknownEntity, so known and unknown codes
            // share one layout and differ only in the text after the dash.
            return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
        }
    }
}
