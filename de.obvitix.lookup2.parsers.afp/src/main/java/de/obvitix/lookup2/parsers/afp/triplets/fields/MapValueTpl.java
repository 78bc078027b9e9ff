/*
 * Template for the LENGTH_1 MapValue field, the data object mapping option, with its nine known
 * codes held in an enum. getValueSet exposes those constants. printValue and printUnknownEntity
 * both render one byte as hex text framed by x' and ', followed by the label or by ' - (unknown)'.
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

public class MapValueTpl extends RichFieldTpl {

    /**
     * Most codes step by 0x10 from 0x00 to 0x70, but 0x40 itself is absent and two codes, 0x41 and
     * 0x42, take its place, so a plain 0x40 matches no constant.
     */
    public enum MapValueValues implements L2RichValueEntity {

        X00(ValueFactory.createValue(0x00), "Position"),
        X10(ValueFactory.createValue(0x10), "Position and trim"),
        X20(ValueFactory.createValue(0x20), "Scale to fit"),
        X30(ValueFactory.createValue(0x30), "Center and trim"),
        X41(ValueFactory.createValue(0x41), "image point-to-pel"),
        X42(ValueFactory.createValue(0x42), "image point-to-pel with double dot"),
        X50(ValueFactory.createValue(0x50), "replicate and trim"),
        X60(ValueFactory.createValue(0x60), "Scale to fill"),
        X70(ValueFactory.createValue(0x70), "UP3i Print Data mapping");

        private final L2RichValue<?> value;
        private final String description;

        MapValueValues(L2RichValue<?> value, String description) {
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
            // For example, X20 prints as the hex text for 0x20 followed by ' - Scale to fit'.
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + description;
        }

    }

    /**
     * Built once when the class loads; the public constructor still allows separate instances to
     * be created.
     */
    public final static MapValueTpl INSTANCE = new MapValueTpl();

    public MapValueTpl() {
        super("MapValue", "Data object mapping option", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return MapValueValues.values();
    }

    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

}
