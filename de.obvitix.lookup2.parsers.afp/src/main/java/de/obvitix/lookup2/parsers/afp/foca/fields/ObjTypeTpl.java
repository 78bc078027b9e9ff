/*
 * Describes the one-byte unsigned ObjType field and the value set that names its codes. The field
 * reads as LENGTH_1 UBIN, and getValueSet exposes the ObjectTypeValues constants that pair each
 * code with a label. printValue formats a known code as a hex literal followed by its description,
 * while printUnknownEntity gives the same hex form followed by "(unknown)" for a value with no
 * constant.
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

public class ObjTypeTpl extends RichFieldTpl {
    public static final ObjTypeTpl INSTANCE = new ObjTypeTpl();

    public ObjTypeTpl() {
        super("ObjType", "Object type",
                FixedLengthTpl.LENGTH_1,
                BinaryInteger.UBIN
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        return new RichField(parentStructureElement, this);
    }

    /**
     * Each constant pairs a numeric code created through ValueFactory with a display description;
     * the codes are 0, 1 and 5 to 8, and no constant is defined for 2, 3 or 4.
     */
    public static enum ObjectTypeValues implements L2RichValueEntity {
            NONE(ValueFactory.createValue(0L), "N/A"),
            CMAP(ValueFactory.createValue(1L), "CMap file"),
            CID(ValueFactory.createValue(5L), "CID file"),
            PFB(ValueFactory.createValue(6L), "PFB file"),
            AFM(ValueFactory.createValue(7L), "AFM file"),
            MAP(ValueFactory.createValue(8L), "Filename map file");

        private final L2RichValue<?> value;
        private final String description;

        private ObjectTypeValues(L2RichValue<?> value, String description){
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
         * Formats the code as hex with width argument 1, wraps it in x' and ', then appends the
         * description; for CID the code 5 is printed in that hex form, followed by " - CID file".
         */
        public String printValue() {
            return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
        }
    }

    public L2RichValueEntity[] getValueSet() {
        // Returns all six constants in declaration order, from NONE through MAP.
        return ObjectTypeValues.values();
    }

    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        // Uses the same hex formatting as ObjectTypeValues.printValue, so a code such as 3, which
        // has no constant, still shows its number, with "(unknown)" in place of a description.
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
