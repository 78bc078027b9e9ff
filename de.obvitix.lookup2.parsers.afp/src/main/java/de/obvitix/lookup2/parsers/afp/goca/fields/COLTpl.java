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
 * Standard OCA color field template.
 */
public class COLTpl extends RichFieldTpl {

    /**
     * Standard OCA colors enumeration.
     */
    public enum OCAColors implements L2RichValueEntity {

        /**
         * Each constant's value is the single byte that the field carries. Bytes outside 0x00 to
         * 0x08 match no entry and are printed through printUnknownEntity.
         */
        DEF00(ValueFactory.createValue(0x00), "Drawing default"),
        BLUE01(ValueFactory.createValue(0x01), "Blue"),
        RED02(ValueFactory.createValue(0x02), "Red"),
        PINK03(ValueFactory.createValue(0x03), "Pink/Magenta"),
        GREEN04(ValueFactory.createValue(0x04), "Green"),
        CYAN05(ValueFactory.createValue(0x05), "Turquoise/Cyan"),
        YELL06(ValueFactory.createValue(0x06), "Yellow"),
        /**
         * The constant is named WHITE, but its description reads "Device default". Output shows
         * the description, not the name.
         */
        WHITE(ValueFactory.createValue(0x07), "Device default"),
        MEDIUM(ValueFactory.createValue(0x08), "Color of medium");

        private final L2RichValue<?> value;
        private final String         description;

        /**
         * {@code OCAColors} constructor.
         *
         * @param value       {@link L2RichValue} to set
         * @param description non null string that is an entity description
         */
        OCAColors(L2RichValue<?> value, String description) {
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

            // The value is printed as one hex byte followed by the description. For example, 0x02
            // prints as "x'02' - Red".
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    }

    /**
     * Constant instance of Standard OCA color field template.
     */
    public static final COLTpl INSTANCE = new COLTpl();

    /**
     * {@code COLTpl} constructor.
     */
    public COLTpl() {
        // One unsigned byte, so the raw value ranges from 0 to 255. Only 0 to 8 map to named
        // colors.
        super("OCA", "Standard OCA color", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
        // Returns a new array on each call, as Java's enum values() does, so callers may modify it
        // freely.
        return OCAColors.values();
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

        // Same layout as the known entries but marked unknown. For example, 0x0A prints as "x'0A'
        // - (unknown)".
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
