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
 * FQNFmt Field template for Sub-type BE (UNDF)
 *
 */
public class FQNFmtBETpl extends RichFieldTpl {

    /**
     * FQNFmt Data BE values
     */
    public static enum FQNFmtBEValues implements L2RichValueEntity {
        /**
         * The only entry is 0x00, so any other byte in this field is shown as unknown.
         */
        UNDF(ValueFactory.createValue(0x00L), "Undefined data");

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
        private FQNFmtBEValues(final L2RichValue<?> value, final String description) {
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
            // The single known value prints as "x'0' - Undefined data" if the helper adds no
            // padding.
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    };

    /** shared instance */
    public static final FQNFmtBETpl INSTANCE = new FQNFmtBETpl();

    /**
     * Creates new FQNFmt Data BE template
     */
    public FQNFmtBETpl() {
        // Shares its name and description with the other FQNFmt templates; which value set applies
        // depends on the template chosen, not on the name.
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
        // Gives a new field on each call, bound to the parent passed in.
        return new RichField(parentElement, this);
    }

    /**
     * Returns the known values of this field
     */
    public L2RichValueEntity[] getValueSet() {
        // The one-entry set means lookups against this template match only 0x00.
        return FQNFmtBEValues.values();
    }

    /**
     * Prints a value that is not in the value set
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        // Uses the same x'..' form as the known value, followed by "(unknown)" in place of a
        // description.
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
