/*
 * Describes a one-byte unsigned BCMod field, labelled Modifier, with two recognised modifier
 * codes. Construction passes fixed length 1 and the UBIN type to RichFieldTpl, then adds a check
 * that pairs the variable BarCodeTypeValue with 0x1B. getValueSet returns the enum of known codes.
 * printValue and printUnknownEntity display any code as x'..' hex text, followed by either its
 * description or an unknown marker.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class BCModX1BTpl extends RichFieldTpl
{
    /**
     * Codes 0x00 and 0x01, with each constant named after its value.
     */
    public enum BarcodeModifiers implements L2RichValueEntity
    {
        X00        (ValueFactory.createValue(0x00), "Generate start, checksum and stop characters"),
        X01        (ValueFactory.createValue(0x01), "Directly from bar code data (no validity checking)");

        private final L2RichValue<?> value;
        /**
         * Description text that printValue places after the dash.
         */
        private final String description;

        BarcodeModifiers(final L2RichValue<?> value, final String description)
        {
            this.value = value;
            this.description = description;
        }

        @Override
        public L2RichValue<?> getValue()
        {
            return value;
        }

        @Override
        public String getDescription()
        {
            return description;
        }

        public String printValue() {

            // Frames the hex text with x' and ', then adds ' - ' and the description, so X00 ends
            // in ' - Generate start, checksum and stop characters'.
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    }
    /**
     * Shared template instance made at class load.
     */
    public static final BCModX1BTpl INSTANCE = new BCModX1BTpl();

    public BCModX1BTpl()
    {
        super("BCMod", "Modifier", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
        this.addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"),
                ValueFactory.createValue(0x1BL)));
    }

    @Override
    public RichField instantiate(L2ParentElement parent)
    {
        // Returns a new plain RichField for the parent on each call.
        RichField instance = new RichField(parent, this);
        return instance;
    }

    public L2RichValueEntity[] getValueSet()
    {
        // Every call returns a new copy of the constants array.
        return BarcodeModifiers.values();
    }

    /**
     * Uses the same hex text as printValue, with ' - (unknown)' appended. L2Exception reaches the
     * caller.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception
    {
        final long valueVal = value.asLong();
        return ValueHelper.longToHexString(valueVal, 1, null, "x'", "'") + " - (unknown)";
    }
}
