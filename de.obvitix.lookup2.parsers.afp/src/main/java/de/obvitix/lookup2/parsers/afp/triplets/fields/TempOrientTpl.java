/*
 * Declares "TempOrient", a one-byte unsigned binary field that selects a temporary coordinate
 * system. Its four known codes sit in a nested enum, which getValueSet offers as the allowed
 * values. printUnknownEntity labels any other byte "(unknown)". Each field is a plain RichField
 * bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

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

public class TempOrientTpl extends RichFieldTpl {
    
    /**
     * The codes 0x00 to 0x03 each name an origin corner and an angle. As the code rises the angle
     * runs 0°, 270°, 180°, 90°, so 0x02 is the lower-right origin at 180°. Any byte above 0x03 has
     * no constant.
     */
    public enum TempOrientValues implements L2RichValueEntity {    
    
        X00(ValueFactory.createValue(0x00), "Standard page origin, 0\u00B0"),
        X01(ValueFactory.createValue(0x01), "Lower left origin, 270\u00B0"),
        X02(ValueFactory.createValue(0x02), "Lower right origin, 180\u00B0"),
        X03(ValueFactory.createValue(0x03), "Upper right origin, 90\u00B0");

        private final L2RichValue<?> value;
        private final String description;

        private TempOrientValues(final L2RichValue<?> value, final String description) {
            this.value = value;
            this.description = description;
        }

        @Override
        public L2RichValue<?> getValue() {
            return this.value;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        /**
         * Writes the code in hex between x' and ', then " - " and the description, for example the
         * hex of 3 followed by "Upper right origin, 90°".
         */
        public String printValue() {
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
        
    }
    
    public static final TempOrientTpl INSTANCE = new TempOrientTpl();

    public TempOrientTpl() {
        super("TempOrient", "Temporary coordinate system", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        // values() builds a new array on each call.
        return TempOrientValues.values();
    }
    
    /**
     * Failures from asLong surface as L2Exception to the caller.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

}
