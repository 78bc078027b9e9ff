/*
 * Describes a one-byte unsigned flag field with two known values: 0x0F for the standard defaults
 * and 0x8F when explicit values follow. Unlike the mask templates, it instantiates a plain
 * RichField, so nothing is put into the context.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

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

public class SCDFLAGSTpl extends RichFieldTpl {

    public enum FlagValues implements L2RichValueEntity {
        X0F(ValueFactory.createValue(0b1111), "Use standard default"),
        /**
         * 0b10001111 = 143 = 0x8F, which is the 0x0F pattern plus bit 7.
         */
        X8F(ValueFactory.createValue(0b10001111), "Use following values");

        private final L2RichValue<?> value;
        private final String description;

        FlagValues(L2RichValue<?> value, String description) {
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
            // The descriptions carry no code, so the value is put in front as hex between x' and
            // ', followed by - and the description.
            return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
        }
    }

    public static final SCDFLAGSTpl INSTANCE = new SCDFLAGSTpl();

    public SCDFLAGSTpl() {
        super("FLAG", "Flag", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return FlagValues.values();
    }

    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        // Any byte other than 0x0F or 0x8F, for example 0x00, gets the hex text followed by -
        // (unknown).
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
