/*
 * Describes the one-byte unsigned Modifier field used when the BarCodeTypeValue variable equals 1.
 * The constructor registers that comparison as a check. getValueSet exposes the two known modifier
 * codes from the nested enum. printValue and printUnknownEntity format a known or unknown byte as
 * hex text between x' and ', followed by either a description or (unknown).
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

@SuppressWarnings({"rawtypes"})
public class BCModX01Tpl extends RichFieldTpl {

    // SINGLETON
    public static final BCModX01Tpl INSTANCE = new BCModX01Tpl();

    public BCModX01Tpl() {
        super("BCMod", "Modifier", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);

        // The check compares the variable named BarCodeTypeValue with the long 1. The X02, X03 and
        // X05 templates repeat this with their own number.
        addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(1L)));
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    // Known codes: 1 means no generated check digit and 2 means a generated one. Each entry's
    // value and text are final.
    public enum BarcodeModifiers implements L2RichValueEntity {
        X01(ValueFactory.createValue(1), "No generated check digit"),
        X02(ValueFactory.createValue(2), "With generated check digit");

        private final L2RichValue<?> value;
        private final String description;

        BarcodeModifiers(L2RichValue<?> value, String description) {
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
         * For X02 the result is the hex of 2 wrapped in x' and ', then ' - With generated check
         * digit'.
         */
        public String printValue() {
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    }

    // values() returns a fresh array in declaration order, so callers can change it without
    // affecting the enum.
    public L2RichValueEntity[] getValueSet() {
        return BarcodeModifiers.values();
    }

    public String printUnknownEntity(final L2RichValue<?> unknownValue) throws L2Exception {
        return ValueHelper.longToHexString(unknownValue.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
