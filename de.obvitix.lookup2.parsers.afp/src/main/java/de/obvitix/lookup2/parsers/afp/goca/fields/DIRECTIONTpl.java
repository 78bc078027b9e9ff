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

/**
 * Inline character direction field template.
 */
public class DIRECTIONTpl extends RichFieldTpl {

    /**
     * Direction values enumeration.
     */
    public enum DirectionValues implements L2RichValueEntity {

        /**
         * Values 0x01 to 0x04 name the four inline directions, and 0x00 defers to the drawing
         * default. Any other byte is reported as unknown.
         */
        X00(ValueFactory.createValue(0x00), "Drawing default"),
        X01(ValueFactory.createValue(0x01), "Left to right"),
        X02(ValueFactory.createValue(0x02), "Top to bottom"),
        X03(ValueFactory.createValue(0x03), "Right to left"),
        X04(ValueFactory.createValue(0x04), "Bottom to top");

        private final L2RichValue<?> value;

        private final String description;

        /**
         * {@code DirectionValues} constructor.
         *
         * @param value       {@link L2RichValue} to set
         * @param description non null string that is an entity description
         */
        DirectionValues(L2RichValue<?> value, String description) {
            this.value = value;
            this.description = description;
        }

        /**
         * Returns entity value.
         *
         * @return non null {@link L2RichValue} object
         */
        @Override
        public L2RichValue<?> getValue() {
            return this.value;
        }

        /**
         * Returns entity description.
         *
         * @return non null string that is an entity description
         */
        @Override
        public String getDescription() {
            return this.description;
        }

        /**
         * Returns string representation of the object.
         *
         * @return string value of the object
         */
        public String printValue() {

            // Prints one hex byte and the description. For example, 0x03 prints as "x'03' - Right
            // to left".
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    }

    /**
     * Constant instance of Inline direction character field template.
     */
    public static final DIRECTIONTpl INSTANCE = new DIRECTIONTpl();

    /**
     * {@code DIRECTIONTpl} constructor.
     */
    public DIRECTIONTpl() {
        // The direction is a single unsigned byte, matched against DirectionValues.
        super("DIRECTION", "Inline character direction", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {

        return new RichField(parent, this);
    }

    /**
     * Returns possible field values.
     *
     * @return possible field values
     */
    public L2RichValueEntity[] getValueSet() {
        // Returns a fresh copy of the enum constants on each call.
        return DirectionValues.values();
    }

    /**
     * Returns unknown entity printable representation.
     *
     * @param value Unknown entity
     *
     * @return value printable representation
     *
     * @throws L2Exception Thrown in case of any error
     */
    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {

        // Used for bytes outside DirectionValues. For example, 0x05 prints as "x'05' - (unknown)".
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
