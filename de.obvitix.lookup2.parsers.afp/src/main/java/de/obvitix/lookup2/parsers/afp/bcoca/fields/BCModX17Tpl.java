/*
 * Describes a one-byte unsigned BCMod field, labelled Modifier, with two recognised modifier
 * codes. The constructor gives RichFieldTpl a fixed length of 1 and the UBIN type. It then
 * registers a check that pairs the variable BarCodeTypeValue with 0x17. Known codes reach callers
 * through getValueSet. printValue and printUnknownEntity print known and unrecognised codes in a
 * shared hex form.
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

public class BCModX17Tpl extends RichFieldTpl
{
    /**
     * The constants X00 and X01 carry the codes 0x00 and 0x01.
     */
    public enum BarcodeModifiers implements L2RichValueEntity
    {
        X00        (ValueFactory.createValue(0x00), "Present the supplemental bar code only, no EAN-13 before"),
        X01        (ValueFactory.createValue(0x01), "Preceeded by a automatically generated EAN-13 symbol");

        /**
         * Holds the code as an L2RichValue; getValue returns it and printValue converts it with
         * asLong.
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

            // Gives the hex text between x' and ', followed by ' - ' and the description.
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    }
    /**
     * Template instance created once, when the class is loaded.
     */
    public static final BCModX17Tpl INSTANCE = new BCModX17Tpl();

    public BCModX17Tpl()
    {
        super("BCMod", "Modifier", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
        this.addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"),
                ValueFactory.createValue(0x17L)));
    }

    @Override
    public RichField instantiate(L2ParentElement parent)
    {
        // Each call yields a separate plain RichField, bound to the given parent and this
        // template.
        RichField instance = new RichField(parent, this);
        return instance;
    }

    public L2RichValueEntity[] getValueSet()
    {
        // Returns a fresh copy of the enum's constants, so changes to the array stay local.
        return BarcodeModifiers.values();
    }

    /**
     * Same hex form as printValue, but with ' - (unknown)' in place of a description. L2Exception
     * is declared and not caught.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception
    {
        final long valueVal = value.asLong();
        return ValueHelper.longToHexString(valueVal, 1, null, "x'", "'") + " - (unknown)";
    }
}
