/*
 * Describes a one-byte FQN type field. The constructor gives RichFieldTpl a fixed one-byte length
 * and the UBIN data type, and instantiate binds a new RichField to a parent element and this
 * template. getValueSet exposes twenty-six known codes, each printed as hex plus a description.
 * Other codes print through printUnknownEntity with "(unknown)" in place of a description.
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
 * FQNType Field template
 *
 */
public class FQNTypeTpl extends RichFieldTpl {

    /**
     * FQNType Data values
     */
    public static enum FQNTypeValues implements L2RichValueEntity {
        /**
         * Constants are named X plus their code in hex and run in ascending order from 0x01 to
         * 0xDE. The gaps are wide; for example, nothing lies between 0x12 and 0x41.
         */
        X01(ValueFactory.createValue(0x01L), "Replace First GID Name"),
        X07(ValueFactory.createValue(0x07L), "Font Family Name"),
        X08(ValueFactory.createValue(0x08L), "Font Typeface Name"),
        X09(ValueFactory.createValue(0x09L), "MO:DCA Resource Hierarchy Reference"),
        X0A(ValueFactory.createValue(0x0AL), "Begin Resource Group Reference"),
        X0B(ValueFactory.createValue(0x0BL), "Attribute GID"),
        X0C(ValueFactory.createValue(0x0CL), "Process Element GID"),
        X0D(ValueFactory.createValue(0x0DL), "Begin Page Group Reference"),
        X11(ValueFactory.createValue(0x11L), "Media Type Reference"),
        X12(ValueFactory.createValue(0x12L), "Media Destination Reference"),
        X41(ValueFactory.createValue(0x41L), "Color Management Resource (CMR) Reference"),
        X6E(ValueFactory.createValue(0x6EL), "Data-object Font Base Font Identifier"),
        X7E(ValueFactory.createValue(0x7EL), "Data-object Font Linked Font Identifier"),
        /**
         * Codes from 0x83 up are above 0x7F. They are built from long literals, so 0x83L holds 131
         * rather than a negative byte value.
         */
        X83(ValueFactory.createValue(0x83L), "Begin Document Reference"),
        /**
         * The codes 0x84 and 0xBE match the hex in the names FQNFmt84Tpl and FQNFmtBETpl, and
         * those templates carry their own FQNFmt value sets.
         */
        X84(ValueFactory.createValue(0x84L), "Resource Object Reference"),
        X85(ValueFactory.createValue(0x85L), "Code Page Name Reference"),
        X86(ValueFactory.createValue(0x86L), "Font Character Set Name Reference"),
        X87(ValueFactory.createValue(0x87L), "Begin Page Reference"),
        X8D(ValueFactory.createValue(0x8DL), "Begin Medium Map Reference"),
        X8E(ValueFactory.createValue(0x8EL), "Coded Font Name Reference"),
        X98(ValueFactory.createValue(0x98L), "Begin Document Index Reference"),
        XB0(ValueFactory.createValue(0xB0L), "Begin Overlay Reference"),
        XBE(ValueFactory.createValue(0xBEL), "Data Object Internal Resource Reference"),
        XCA(ValueFactory.createValue(0xCAL), "Index Element GID"),
        XCE(ValueFactory.createValue(0xCEL), "Other Object Data Reference"),
        XDE(ValueFactory.createValue(0xDEL), "Data Object External Resource Reference");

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
        private FQNTypeValues(final L2RichValue<?> value, final String description) {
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
            // Makes the same helper call as printUnknownEntity, so known and unknown codes share
            // one printed shape.
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    };

    /** shared instance */
    public static final FQNTypeTpl INSTANCE = new FQNTypeTpl();

    /**
     * Creates new FQNType template
     */
    public FQNTypeTpl() {
        // With a one-byte UBIN length, every code in this enum fits, including the largest, 0xDE.
        super( "FQNType",
               "FQN Type",
               (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
               (L2RichDataType) BinaryInteger.UBIN);
    }

    /**
     * @inheritDoc
     */
    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        // Each call creates a new RichField, and every field created shares this template.
        return new RichField(parentElement, this);
    }

    /**
     * Returns the known values of this field
     */
    public L2RichValueEntity[] getValueSet() {
        // values() returns a new array in declaration order on each call, so changes to it do not
        // reach the enum.
        return FQNTypeValues.values();
    }

    /**
     * Prints a value that is not in the value set
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        // Prints the code in the same hex form as printValue, ending in "(unknown)". It declares
        // L2Exception, which callers must handle.
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
