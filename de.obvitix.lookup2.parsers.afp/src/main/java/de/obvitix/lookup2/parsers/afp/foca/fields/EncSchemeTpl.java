/*
 * Template for the "EncScheme" field, built with fixed length LENGTH_2 and type
 * BinaryInteger.UBIN, whose known values come from the nested enumeration. getValueSet exposes
 * those constants, printValue renders a constant as hex text plus its description, and
 * printUnknownEntity renders any other value with the same hex call and an "(unknown)" marker.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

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

public class EncSchemeTpl extends RichFieldTpl {
    /**
     * Value enumeration of the Encoding Scheme
     */
    public enum EncodingSchemeValues implements L2RichValueEntity {
        /**
         * Each constant pairs a value from ValueFactory.createValue with a display description,
         * and its name repeats the value's hex digits; for example, X6100 holds 0x6100, which is
         * 24832.
         */
        X0000(ValueFactory.createValue(0x0000), "No encoding scheme specified"),
        X0100(ValueFactory.createValue(0x0100), "Single-byte, encoding not specified"),
        X0200(ValueFactory.createValue(0x0200), "Double-byte, encoding not specified"),
        X2100(ValueFactory.createValue(0x2100), "Single-byte IBM-PC Data (ASCII)"),
        X6100(ValueFactory.createValue(0x6100), "Single-byte EBCDIC presentation"),
        X6200(ValueFactory.createValue(0x6200), "Double-byte EBCDIC presentation"),
        X8200(ValueFactory.createValue(0x8200), "Double-byte UCS presentation");
        
        private final L2RichValue<?> value;
        private final String description;
        
        private EncodingSchemeValues(final L2RichValue<?> value, final String description) {
            this.value = value;
            this.description = description;
        }

        public L2RichValue<?> getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }
        
        /**
         * Calls ValueHelper.longToHexString with 2, matching the field's LENGTH_2, and with the x'
         * and ' strings, then appends " - " and the description. printUnknownEntity makes the
         * identical hex call, so known and unknown values render alike.
         */
        public String printValue() {
            return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - " + description;
        }
    }
    
    
    /**
     * Singleton access
     */
    public static final EncSchemeTpl INSTANCE = new EncSchemeTpl();
    
    public EncSchemeTpl() {
        super("EncScheme", "Encoding scheme", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /**
     * Returns every enumeration constant in declaration order, so adding a constant to
     * EncodingSchemeValues extends the known set.
     */
    public L2RichValueEntity[] getValueSet() {
        return EncodingSchemeValues.values();  // Just use the enumeration
    }

    /**
     * Formats the value the same way as printValue but puts "(unknown)" where the description
     * would be.
     */
    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
    }

}
