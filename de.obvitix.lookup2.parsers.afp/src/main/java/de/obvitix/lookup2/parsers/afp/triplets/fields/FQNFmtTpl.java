/*
 * Describes a one-byte FQN format field with three known codes: 0x00, 0x10 and 0x20. A fixed
 * one-byte length and the UBIN type go to RichFieldTpl, and instantiate makes one RichField per
 * parent element. getValueSet returns the enum constants, and printUnknownEntity formats any other
 * code.
 */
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
 * FQNFmt Field template
 *
 */
public class FQNFmtTpl extends RichFieldTpl {

    /**
     * FQNFmt Data values
     */
    public static enum FQNFmtValues implements L2RichValueEntity {
        /**
         * Known codes step by 0x10, so bytes such as 0x01 or 0x30 have no constant.
         */
        CHAR(ValueFactory.createValue(0x00L), "Character String"),
        OID(ValueFactory.createValue(0x10L), "OID"),
        URL(ValueFactory.createValue(0x20L), "URL");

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
        private FQNFmtValues(final L2RichValue<?> value, final String description) {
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
            // Uses the same helper call as printUnknownEntity and differs only in appending the
            // description.
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    };

    /** shared instance */
    public static final FQNFmtTpl INSTANCE = new FQNFmtTpl();

    /**
     * Creates new FQNFmt template
     */
    public FQNFmtTpl() {
        // FQNFmt84Tpl and FQNFmtBETpl pass this same name, description, length and data type, so
        // only their value sets tell the three templates apart.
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
        return new RichField(parentElement, this);
    }

    /**
     * Returns the known values of this field
     */
    public L2RichValueEntity[] getValueSet() {
        // Code 0x00 means Character String here. FQNFmt84Tpl and FQNFmtBETpl reuse 0x00 with their
        // own descriptions, so the same byte prints differently depending on which template holds
        // it.
        return FQNFmtValues.values();
    }

    /**
     * Prints a value that is not in the value set
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
