/*
 * Describes a one-byte field-type code as a rich field template. The nested FieldTypes enum lists
 * the seven known codes, each with a multiplier and a description, and getValueSet hands them to
 * the framework. printValue renders a known code and printUnknownEntity renders any other. Each
 * template instance also carries the name of the field holding this field's length, or null, and
 * FIX_FIELD_LENGTH is a ready-made instance with null. Reading creates a CMRFieldType rather than
 * a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class CMRFieldTypeTpl extends RichFieldTpl {
    /**
     * Codes run 0x01, 0x02 and 0x04, then 0x05 to 0x08, so 0x03 has no constant and a field
     * holding it matches no entity here.
     */
    public enum FieldTypes implements L2RichValueEntity {
        UBIN1(ValueFactory.createValue(0x01), 1, "1-byte UBIN"),
        UBIN2(ValueFactory.createValue(0x02), 2, "2-byte UBIN"),
        UBIN4(ValueFactory.createValue(0x04), 4, "4-byte UBIN"),
        BYTE(ValueFactory.createValue(0x05), 1, "BYTE"),
        ASCII(ValueFactory.createValue(0x06), 1, "ASCII"),
        UTF16(ValueFactory.createValue(0x07), 2, "UTF-16"),
        CODE(ValueFactory.createValue(0x08), 1, "CODE"),
        ;

        private final L2RichValue<?> value;
        /**
         * Factor kept per type: 4 for UBIN4, 2 for UBIN2 and UTF16, and 1 for the other four;
         * within this class only getMultiplier reads it.
         */
        private final int multiplier;
        private final String description;

        FieldTypes(L2RichValue<?> value, int multiplier, String description) {
            this.value = value;
            this.multiplier = multiplier;
            this.description = description;
        }

        @Override
        public L2RichValue<?> getValue() {
            return value;
        }

        public int getMultiplier() {
            return multiplier;
        }

        @Override
        public String getDescription() {
            return description;
        }

        public String printValue() {
            // Passes the numeric code with the width argument 1 and the texts x' and ', then
            // appends " - " and the description; printUnknownEntity makes the same call, so known
            // and unknown codes share one layout.
            return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")
                + " - " + description;
        }
    }

    public static final CMRFieldTypeTpl FIX_FIELD_LENGTH = new CMRFieldTypeTpl(null);

    /**
     * name of the field containing the length
     * specification for this field. A null
     * name means that the length is implied
     * by the field type.
     */
    private final String fieldLengthName;

    public CMRFieldTypeTpl(String fieldLengthName) {
        super("Field Type", null,
            FixedLengthTpl.LENGTH_1,
            RawBlob.INSTANCE
        );

        this.fieldLengthName = fieldLengthName;
    }

    public RichField instantiate(L2ParentElement parent) {
        return new CMRFieldType(parent, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return FieldTypes.values();
    }

    public String getFieldLengthName() {
        return fieldLengthName;
    }

    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")
            + " - (unknown)";
    }
    
}
