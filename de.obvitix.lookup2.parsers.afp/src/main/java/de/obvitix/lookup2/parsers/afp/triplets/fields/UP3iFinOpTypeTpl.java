/*
 * Describes the one-byte unsigned finishing operation type and supplies its code table as the enum
 * FinishingOperationValues. Each entry pairs a numeric value with a description and can print
 * itself as a hex code plus that description. getValueSet exposes all entries, and
 * printUnknownEntity formats a value in the same hex layout marked as unknown. UP3iFinOpParm reads
 * the matching entry of this field to choose how to label its parameter.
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

/**
 * Template for the UP3i Finishing operation type field.
 *
 */
public class UP3iFinOpTypeTpl extends RichFieldTpl
{
    /**
     * Finishing operation values enum.
     */
    public enum FinishingOperationValues
        implements L2RichValueEntity
    {
        /**
         * Codes run from 0x00 to 0x12 with 0x02 absent, plus 0xf0; a byte such as 0x02 or 0x20
         * matches no entry.
         */
        NOOP         (ValueFactory.createValue(0x00L), "No operation / Pass through"),
        INTERP       (ValueFactory.createValue(0x01L), "Paper input / Page interpose"),
        FOLD         (ValueFactory.createValue(0x03L), "Fold"),
        STAPLE       (ValueFactory.createValue(0x04L), "Staple / Stitch"),
        CUT          (ValueFactory.createValue(0x05L), "Cut"),
        TRIM         (ValueFactory.createValue(0x06L), "Trim"),
        OFFSET       (ValueFactory.createValue(0x07L), "Offset / Group separator / Job separator"),
        STACK        (ValueFactory.createValue(0x08L), "Stack"),
        ROTATE       (ValueFactory.createValue(0x09L), "Rotate"),
        PUNCH        (ValueFactory.createValue(0x0aL), "Punch"),
        BIND         (ValueFactory.createValue(0x0bL), "Bind"),
        MERGE        (ValueFactory.createValue(0x0cL), "Merge"),
        BANDING      (ValueFactory.createValue(0x0dL), "Banding"),
        SHRINK       (ValueFactory.createValue(0x0eL), "Shrink wrap"),
        WINDING      (ValueFactory.createValue(0x0fL), "Winding"),
        PRINT        (ValueFactory.createValue(0x10L), "Postprocessing print"),
        BOOKLET      (ValueFactory.createValue(0x11L), "Make a booklet"),
        TABLE        (ValueFactory.createValue(0x12L), "Table"),
        SPECIAL      (ValueFactory.createValue(0xf0L), "Special handling");

        // members
        private final L2RichValue<?>   value;
        private final String  description;

        FinishingOperationValues(L2RichValue<?> p_value, String p_description)
        {
            this.value = p_value;
            this.description = p_description;
        }

        @Override
        public L2RichValue<?> getValue()
        {
            return this.value;
        }

        @Override
        public String getDescription()
        {
            return this.description;
        }

        /**
         * @return a string with the hexadecimal code and the description.
         */
        public String printValue()
        {
            // Example: FOLD gives its code 3 in hex between x' and ', then " - Fold".
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    }

    public static final UP3iFinOpTypeTpl INSTANCE = new UP3iFinOpTypeTpl();

    public UP3iFinOpTypeTpl()
    {
        // One byte, unsigned, so codes range from 0 to 255.
        super("FinOpType",
              "Up3i Finishing operation type",
              FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement p_parent)
    {
        return new RichField(p_parent, this);
    }

    /**
     * Returns every enum entry, in declaration order, as the set of known codes for this field.
     */
    public L2RichValueEntity[] getValueSet()
    {
        return FinishingOperationValues.values();
    }

    /**
     * Uses the same hex layout as FinishingOperationValues.printValue but appends (unknown) in
     * place of a description.
     */
    public String printUnknownEntity(L2RichValue<?> p_value) throws L2Exception
    {
        return ValueHelper.longToHexString(p_value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
