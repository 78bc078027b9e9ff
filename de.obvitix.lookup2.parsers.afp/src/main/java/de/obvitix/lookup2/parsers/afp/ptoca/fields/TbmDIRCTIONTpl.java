/*
 * Describes the one-byte baseline direction field and maps the byte values 0 to 3 to four baseline
 * moves. Unlike PRECSIONTpl, matchingEntity is not overridden here, so no masking is applied
 * before the lookup. Known entries print their hex value before the description.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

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

/**
 * Implements the direction parameter.
 */
public class TbmDIRCTIONTpl extends RichFieldTpl {

    public static enum DirectionValues implements L2RichValueEntity {
        NOTHING(ValueFactory.createValue(0L), "Leave baseline as is (do nothing)"),
        BACK(ValueFactory.createValue(1L), "Return to established baseline"),
        SUBSC(ValueFactory.createValue(2L), "Decend temporary baseline (subscript)"),
        SUPERSC(ValueFactory.createValue(3L), "Rise temporary baseline (superscript)");

        private final L2RichValue<?> value;
        private final String description;

        DirectionValues(L2RichValue<?> value, String description) {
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
            // Prints the entry's own value in hex followed by its description; for example, SUBSC
            // gives its value 2 in hex and then the subscript text.
            return ValueHelper.longToHexString(value.asLong(), 1, null, "x\'", "\'") + " - " + description;
        }
    }

    public static final TbmDIRCTIONTpl INSTANCE = new TbmDIRCTIONTpl();

    public TbmDIRCTIONTpl() {
        // The short name is DIRCTION, without the Tbm prefix of the class name.
        super("DIRCTION", "Direction", FixedLengthTpl.LENGTH_1 , BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return DirectionValues.values();
    }

    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        // Labels a value with no entry: its hex text, with x' and ' as prefix and suffix, followed
        // by - (unknown).
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x\'", "\'") + " - (unknown)";
    }
}
