/*
 * Template for the ISid field, a LENGTH_2 BinaryInteger.UBIN value, with an enum listing its seven
 * known two-byte identifiers. getValueSet hands out the enum constants. printValue formats a
 * listed constant and printUnknownEntity formats any other value, both as two-byte hex text framed
 * by x' and '. instantiate binds a new RichField to the parent and to this template.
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

public class ISidTpl extends RichFieldTpl {

    /**
     * The codes group by their high byte: 0x0D00, 0x0D01 and 0x0D80 are all IS/3 variants, and the
     * low byte marks what is added, such as AFP/A or function sets.
     */
    public enum ISidValues implements L2RichValueEntity {

        AFPA(ValueFactory.createValue(0x0001), "AFP/A"),
        IS1(ValueFactory.createValue(0x0900), "IS/1"),
        IS1FS(ValueFactory.createValue(0x0980), "IS/1 + Function Set(s)"),
        IS2(ValueFactory.createValue(0x0C00), "IS/2 [Retired]"),
        IS3(ValueFactory.createValue(0x0D00), "IS/3"),
        IS3A(ValueFactory.createValue(0x0D01), "IS/3 + AFP/A"),
        IS3FS(ValueFactory.createValue(0x0D80), "IS/3 + Function Set(s)");

        private final L2RichValue<?> value;
        private final String description;

        ISidValues(L2RichValue<?> value, String description) {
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

        public String printValue() {
            // Passes a single space as the separator, while printUnknownEntity passes null, so a
            // listed code and an unlisted one are formatted with different separator arguments.
            return ValueHelper.longToHexString(this.value.asLong(), 2, " ", "x'", "'") + " - " + description;
        }

    }

    public final static ISidTpl INSTANCE = new ISidTpl();

    public ISidTpl() {
        super("ISid", "Interchange Set Identifier", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return ISidValues.values();
    }

    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
    }

}
