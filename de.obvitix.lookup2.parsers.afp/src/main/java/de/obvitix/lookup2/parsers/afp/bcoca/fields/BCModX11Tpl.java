/*
 * Describes a one-byte unsigned field named BCMod, labelled Modifier, along with the five modifier
 * codes it knows. The constructor passes fixed length 1 and the UBIN type to RichFieldTpl, then
 * attaches a check that pairs the variable BarCodeTypeValue with 0x11. getValueSet gives callers
 * the BarcodeModifiers constants. printValue and printUnknownEntity render known and unknown codes
 * in the same hex layout.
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

public class BCModX11Tpl extends RichFieldTpl
{
    /**
     * Each constant's name repeats its code, so X05 holds 0x05.
     */
    public enum BarcodeModifiers implements L2RichValueEntity
    {
        X02        (ValueFactory.createValue(0x02), "AIM USS-128"),
        X03        (ValueFactory.createValue(0x03), "UCC/EAN 128"),
        X04        (ValueFactory.createValue(0x04), "UCC/EAN 128 and GS1-128"),
        X05        (ValueFactory.createValue(0x05), "Intelligent Mail Container Barcode"),
        X06        (ValueFactory.createValue(0x06), "Intelligent Mail Package Barcode");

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

        /**
         * Takes the hex text of the code from ValueHelper.longToHexString, with x' and ' around
         * it, then appends ' - ' and the description, so X03 ends in ' - UCC/EAN 128'.
         */
        public String printValue() {

            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    }
    /**
     * Shared template, built once when the class loads.
     */
    public static final BCModX11Tpl INSTANCE = new BCModX11Tpl();

    public BCModX11Tpl()
    {
        super("BCMod", "Modifier", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
        this.addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"),
                ValueFactory.createValue(0x11L)));
    }

    /**
     * Returns a BCModX11 rather than the plain RichField that the other modifier templates create,
     * and builds a new one on each call.
     */
    @Override
    public RichField instantiate(L2ParentElement parent)
    {
        RichField instance = new BCModX11(parent, this);
        return instance;
    }

    /**
     * values() returns a fresh array copy on every call, so callers may change it without
     * affecting the constants.
     */
    public L2RichValueEntity[] getValueSet()
    {
        return BarcodeModifiers.values();
    }

    /**
     * Uses the same layout as printValue but puts ' - (unknown)' where the description would go,
     * so a code of 0x07 gets its hex text followed by that suffix. L2Exception is not caught here.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception
    {
        final long valueVal = value.asLong();
        return ValueHelper.longToHexString(valueVal, 1, null, "x'", "'") + " - (unknown)";
    }
}
