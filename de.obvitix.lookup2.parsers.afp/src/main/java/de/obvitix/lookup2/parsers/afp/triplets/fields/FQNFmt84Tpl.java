package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * FQNFmt Field template for specific Sub-type 0x84
 *
 */
public class FQNFmt84Tpl extends RichFieldTpl {

    /**
     * FQNFmt Data 84 values
     */
    public static enum FQNFmt84Values implements L2RichValueEntity {
        /**
         * This is the only entry, so any FQNFmt byte other than 0x00 is reported as unknown under
         * this template.
         */
        GRID(ValueFactory.createValue(0x00L), "Global Resource Identifier");

        /** value definition */
        private final L2RichValue<?> value;

        /** description */
        private final String description;

        /**
         * Creates new value definition
         *
         * @param value value definition
         * @param description value description
         */
        private FQNFmt84Values(final L2RichValue<?> value, final String description) {
            this.value = value;
            this.description = description;
        }

        /**
         * @inheritDoc
         */
        @Override
        public L2RichValue<?> getValue() {
            return this.value;
        }

        /**
         * @inheritDoc
         */
        @Override
        public String getDescription() {
            return this.description;
        }

        /**
         * Prints the value as hex followed by its description
         */
        public String printValue() {
            // With the single entry at 0x00 this prints "x'0' - Global Resource Identifier" if the
            // helper adds no padding.
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    };

    /** shared instance */
    public static final FQNFmt84Tpl INSTANCE = new FQNFmt84Tpl();

    /**
     * Creates new FQNFmt Data 84 template
     */
    public FQNFmt84Tpl() {
        // The name and description match FQNFmtTpl, so output alone cannot tell which template
        // read the byte; only the value set differs.
        super( "FQNFmt",
               "FQN Format",
               (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
               (L2RichDataType) BinaryInteger.UBIN);
    }

    /**
     * @inheritDoc
     */
    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        // Returns a new field for each parent; the shared INSTANCE can serve every occurrence.
        return new RichField(parentElement, this);
    }

    /**
     * Returns the known values of this field
     */
    public L2RichValueEntity[] getValueSet() {
        // Offers just the one value; the wider list in FQNFmtTpl is not consulted here.
        return FQNFmt84Values.values();
    }

    /**
     * Prints a value that is not in the value set
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        // Any byte other than 0x00 goes through this path and is printed in the same x'..' form as
        // the known value.
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
