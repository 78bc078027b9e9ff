/*
 * Template for the ISType field, a LENGTH_1 BinaryInteger.UBIN value, together with the enum of
 * its three known codes. getValueSet exposes the enum constants, each carrying its value and
 * label. printValue formats a listed code, and printUnknownEntity formats any other value.
 * instantiate binds a new RichField to the parent and to this template.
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

public class ISTypeTpl extends RichFieldTpl {

    /**
     * Known codes 0x01, 0x03 and 0x05, each built by ValueFactory from an int literal and paired
     * with its label; 0x02 and 0x04 have no constant.
     */
    public enum ISTypeValues implements L2RichValueEntity {

        X01(ValueFactory.createValue(0x01), "Presentation"),
        X03(ValueFactory.createValue(0x03), "Resource [Retired]"),
        X05(ValueFactory.createValue(0x05), "Archive/Presentation");

        private final L2RichValue<?> value;
        private final String description;

        ISTypeValues(L2RichValue<?> value, String description) {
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
         * Prints the code as one-byte hex text framed by x' and ', followed by the label; for
         * example, X05 gives the hex form of 0x05 followed by ' - Archive/Presentation'.
         */
        public String printValue() {
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + description;
        }

    }

    public final static ISTypeTpl INSTANCE = new ISTypeTpl();

    public ISTypeTpl() {
        super("ISType", "Interchange Set Type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return ISTypeValues.values();
    }

    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

}
