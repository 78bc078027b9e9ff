/*
 * Describes a one-byte unsigned field named BCMod, labelled Modifier, and its two known modifier
 * codes. Construction hands fixed length 1 and the UBIN type to RichFieldTpl, then adds a check
 * that pairs the variable BarCodeTypeValue with 0x16. getValueSet exposes the known codes from the
 * BarcodeModifiers enum. printValue and printUnknownEntity share one hex layout for display.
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

public class BCModX16Tpl extends RichFieldTpl
{
    /**
     * Two codes, 0x00 and 0x01, each named after its hex value.
     */
    public enum BarcodeModifiers implements L2RichValueEntity
    {
        X00        (ValueFactory.createValue(0x00), "Present the supplemental bar code only, no EAN-13 before"),
        X01        (ValueFactory.createValue(0x01), "Preceeded by a automatically generated EAN-13 symbol");

        /**
         * Holds the code; printValue reads it back through asLong.
         */
        private final L2RichValue<?> value;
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

            // Frames the code's hex text with x' and ', then adds ' - ' and the description.
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    }
    /**
     * Single shared template created at class load; the constructor stays public.
     */
    public static final BCModX16Tpl INSTANCE = new BCModX16Tpl();

    public BCModX16Tpl()
    {
        super("BCMod", "Modifier", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
        this.addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"),
                ValueFactory.createValue(0x16L)));
    }

    @Override
    public RichField instantiate(L2ParentElement parent)
    {
        // Returns a new plain RichField, tied to the parent and this template, on each call.
        RichField instance = new RichField(parent, this);
        return instance;
    }

    public L2RichValueEntity[] getValueSet()
    {
        // Because values() copies the array every time, callers cannot alter the constants through
        // it.
        return BarcodeModifiers.values();
    }

    /**
     * Renders a code outside the enum in printValue's hex style, ending in ' - (unknown)'.
     * L2Exception propagates to the caller.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception
    {
        final long valueVal = value.asLong();
        return ValueHelper.longToHexString(valueVal, 1, null, "x'", "'") + " - (unknown)";
    }
}
