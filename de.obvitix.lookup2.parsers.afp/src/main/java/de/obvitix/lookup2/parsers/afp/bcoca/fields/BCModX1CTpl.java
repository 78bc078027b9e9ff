/*
 * Describes a one-byte unsigned field named BCMod, labelled Modifier, together with four modifier
 * codes from 0x00 to 0x03. The constructor hands fixed length 1 and the UBIN type to RichFieldTpl,
 * then adds a check that pairs the variable BarCodeTypeValue with 0x1C. getValueSet makes the
 * BarcodeModifiers constants available. printValue and printUnknownEntity render codes in one
 * x'..' hex layout, followed by either a description or an unknown marker.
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

public class BCModX1CTpl extends RichFieldTpl
{
    /**
     * Four codes, 0x00 to 0x03, each named after its hex value; for example, X03 holds 0x03.
     */
    public enum BarcodeModifiers implements L2RichValueEntity
    {
        X00        (ValueFactory.createValue(0x00), "No routing ZIP code"),
        X01        (ValueFactory.createValue(0x01), "5-digit routing ZIP code"),
        X02        (ValueFactory.createValue(0x02), "9-digit routing ZIP code"),
        X03        (ValueFactory.createValue(0x03), "11-digit routing ZIP code");

        /**
         * The code as an L2RichValue, which printValue turns into a long with asLong.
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

            // Puts the hex text between x' and ', then appends ' - ' and the description, so X01
            // ends in ' - 5-digit routing ZIP code'.
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    }
    /**
     * Single template built once at class load; the public constructor still allows more
     * instances.
     */
    public static final BCModX1CTpl INSTANCE = new BCModX1CTpl();

    public BCModX1CTpl()
    {
        super("BCMod", "Modifier", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
        this.addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"),
                ValueFactory.createValue(0x1CL)));
    }

    @Override
    public RichField instantiate(L2ParentElement parent)
    {
        // Returns a fresh plain RichField tied to the parent and this template.
        RichField instance = new RichField(parent, this);
        return instance;
    }

    public L2RichValueEntity[] getValueSet()
    {
        // Returns all four constants in a new array, as Java's values() does on each call.
        return BarcodeModifiers.values();
    }

    /**
     * Renders codes missing from the enum in printValue's hex form, followed by ' - (unknown)'.
     * L2Exception is not caught.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception
    {
        final long valueVal = value.asLong();
        return ValueHelper.longToHexString(valueVal, 1, null, "x'", "'") + " - (unknown)";
    }
}
