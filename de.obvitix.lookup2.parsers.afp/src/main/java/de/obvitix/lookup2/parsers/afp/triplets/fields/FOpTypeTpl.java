/*
 * Describes a one-byte finishing operation type field. The constructor gives RichFieldTpl a fixed
 * one-byte length and the UBIN data type. instantiate binds a new RichField to a parent element
 * and to this template. getValueSet exposes the enum of known codes, which print as hex plus a
 * description. A code without a constant prints through printUnknownEntity in the same hex form,
 * followed by "(unknown)".
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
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
 * FOpType Field template
 *
 */
public class FOpTypeTpl extends RichFieldTpl {

    /**
     * FOperationType Data values
     */
    public static enum FOperationTypeValues implements L2RichValueEntity {
        /**
         * Constants are named X plus their code in hex and are listed in ascending order. The
         * codes have gaps, such as 0x0B, 0x10, 0x11 and 0x13, so a byte like 0x0B has no constant
         * in getValueSet.
         */
        X01(ValueFactory.createValue(0x01L),    "Corner staple"),
        X02(ValueFactory.createValue(0x02L),    "Saddle stitch out"),
        X03(ValueFactory.createValue(0x03L),    "Edge stitch"),
        X04(ValueFactory.createValue(0x04L),    "Fold in"),
        X05(ValueFactory.createValue(0x05L),    "Separation cut"),
        X06(ValueFactory.createValue(0x06L),    "Perforation cut"),
        X07(ValueFactory.createValue(0x07L),    "Z-fold"),
        X08(ValueFactory.createValue(0x08L),    "Center fold in"),
        X09(ValueFactory.createValue(0x09L),    "Trim after center fold or saddle stitch"),
        X0A(ValueFactory.createValue(0x0AL),    "Punch"),
        X0C(ValueFactory.createValue(0x0CL),    "Perfect bind"),
        X0D(ValueFactory.createValue(0x0DL),    "Ring bind"),
        X0E(ValueFactory.createValue(0x0EL),    "C-fold in"),
        X0F(ValueFactory.createValue(0x0FL),    "Accordion fold in"),
        /**
         * Most in and out pairs differ by 0x10: fold 0x04 and 0x14, center fold 0x08 and 0x18,
         * C-fold 0x0E and 0x1E, accordion 0x0F and 0x1F, and the gate and parallel folds 0x20 to
         * 0x22 and 0x30 to 0x32. Saddle stitch is the reverse case, with 0x02 for out and 0x12 for
         * in.
         */
        X12(ValueFactory.createValue(0x12L),    "Saddle stitch in"),
        X14(ValueFactory.createValue(0x14L),    "Fold out"),
        X18(ValueFactory.createValue(0x18L),    "Center fold out"),
        X19(ValueFactory.createValue(0x19L),    "Trim"),
        X1E(ValueFactory.createValue(0x1EL),    "C-fold out"),
        X1F(ValueFactory.createValue(0x1FL),    "Accordion fold out"),
        X20(ValueFactory.createValue(0x20L),    "Double parallel fold in"),
        X21(ValueFactory.createValue(0x21L),    "Double gate fold in"),
        X22(ValueFactory.createValue(0x22L),    "Single gate fold in"),
        X30(ValueFactory.createValue(0x30L),    "Double parallel fold out"),
        X31(ValueFactory.createValue(0x31L),    "Double gate fold out"),
        X32(ValueFactory.createValue(0x32L),   "Single gate fold out");

        /** value definition */
        private final L2RichValue<?> value;

        /** description */
        private final String description;

        /**
         * Creates new value definition
         *
         * @param value value definition
         * @param description value description
         */
        private FOperationTypeValues(final L2RichValue<?> value, final String description) {
            this.value = value;
            this.description = description;
        }

        /**
         * @inheritDoc
         */
        @Override
        public L2RichValue<?> getValue() {
            return this.value;
        }

        /**
         * @inheritDoc
         */
        @Override
        public String getDescription() {
            return this.description;
        }

        /**
         * Prints the value as hex followed by its description
         */
        public String printValue() {
            // Passes the long form of the value to ValueHelper.longToHexString with 1, null, x'
            // and ', then appends " - " and the description. printUnknownEntity makes the same
            // call, so known and unknown codes print in one shape.
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    };

    /** shared instance */
    public static final FOpTypeTpl INSTANCE = new FOpTypeTpl();

    /**
     * Creates new FOpType template
     */
    public FOpTypeTpl() {
        // Every field built from this template is one byte long and read as UBIN, so only codes
        // 0x00 to 0xFF can occur.
        super( "FOpType",
               "Finishing operation type",
               (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
               (L2RichDataType) BinaryInteger.UBIN);
    }

    /**
     * @inheritDoc
     */
    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        // Each call makes a new RichField for the given parent, and all of those fields share this
        // one template.
        return new RichField(parentElement, this);
    }

    /**
     * Returns the known values of this field
     */
    public L2RichValueEntity[] getValueSet() {
        // Enum values() returns a fresh array in declaration order on each call, so a caller can
        // change it without touching the constants.
        return FOperationTypeValues.values();
    }

    /**
     * Prints a value that is not in the value set
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        // Declares L2Exception, which callers must handle.
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
