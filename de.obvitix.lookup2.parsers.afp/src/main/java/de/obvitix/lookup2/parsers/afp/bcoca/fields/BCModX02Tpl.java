/*
 * Describes the one-byte unsigned Modifier field used when the BarCodeTypeValue variable equals 2.
 * It follows the same scheme as the other modifier templates: a constructor check on that
 * variable, a nested enum of known codes, and helpers that render a byte as hex between x' and '
 * plus its description. Nine codes, 1 to 9, are known here, covering no check digit, one modulo-10
 * digit and several two-digit schemes.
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
public class BCModX02Tpl extends RichFieldTpl {

    // SINGLETON
    public static final BCModX02Tpl INSTANCE = new BCModX02Tpl();

    public BCModX02Tpl() {
        super("BCMod", "Modifier", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);

        // The expected value is built with createValue(2L), a long, while the enum entries below
        // are created from int literals.
        addCheck(new CheckExpressionMatch(1, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(2L)));
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    // Entries run from 1 to 9 in ascending order, and codes 3 to 9 all describe two generated
    // check digits.
    public enum BarcodeModifiers implements L2RichValueEntity {
        X01(ValueFactory.createValue(1), "No generated check digit"),
        X02(ValueFactory.createValue(2), "With generated IBM Modulo-10 check digit"),
        X03(ValueFactory.createValue(3), "With two generated IBM modulo-10 check digits"),
        X04(ValueFactory.createValue(4), "With two generated NCR modulo-11/IBM modulo-10 check digits"),
        X05(ValueFactory.createValue(5), "With two generated IBM modulo-11/IBM modulo-10 check digits"),
        X06(ValueFactory.createValue(6), "With two generated NCR modulo-11/IBM modulo-10 check digits"),
        X07(ValueFactory.createValue(7), "With two generated IBM modulo-11/IBM modulo-10 check digits"),
        X08(ValueFactory.createValue(8), "With two generated NCR modulo-11/IBM modulo-10 check digits"),
        X09(ValueFactory.createValue(9), "With two generated IBM modulo-11/IBM modulo-10 check digits");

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
         * Example: X03 yields the hex of 3 between x' and ', then ' - With two generated IBM
         * modulo-10 check digits'.
         */
        public String printValue() {
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    }

    public L2RichValueEntity[] getValueSet() {
        return BarcodeModifiers.values();
    }

    // Uses the same hex rendering as printValue but replaces the description with (unknown).
    // Nothing here checks whether the value is actually absent from the value set.
    public String printUnknownEntity(final L2RichValue<?> unknownValue) throws L2Exception {
        return ValueHelper.longToHexString(unknownValue.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
