/*
 * Describes the one-byte unsigned Modifier field used when the BarCodeTypeValue variable equals 3.
 * Its value set holds a single code, 0, labelled Standard. The constructor check, the enum and the
 * two hex printing helpers follow the same layout as the other modifier templates.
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
public class BCModX03Tpl extends RichFieldTpl {

    // SINGLETON
    public static final BCModX03Tpl INSTANCE = new BCModX03Tpl();

    public BCModX03Tpl() {
        super("BCMod", "Modifier", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);

        // The check compares BarCodeTypeValue with the long 3.
        addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(3L)));
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    // Only value 0 is listed, so no non-zero byte has an entry in getValueSet.
    public enum BarcodeModifiers implements L2RichValueEntity {
        X00(ValueFactory.createValue(0), "Standard");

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
         * For X00 the result is the hex of 0 wrapped in x' and ', followed by ' - Standard'.
         */
        public String printValue() {
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    }

    // Returns a new one-element array on each call.
    public L2RichValueEntity[] getValueSet() {
        return BarcodeModifiers.values();
    }

    // Appends ' - (unknown)' to the same hex text. Callers must handle the L2Exception it
    // declares.
    public String printUnknownEntity(final L2RichValue<?> unknownValue) throws L2Exception {
        return ValueHelper.longToHexString(unknownValue.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
