/*
 * Describes a one-byte unsigned flag field whose eight known values combine three independent
 * parts: bit 128 chooses unchained over chained, bit 16 marks a prolog, and the bits worth 6 mark
 * appending to the last segment instead of starting a new one. A parsed value is looked up in
 * Flag2Values; a match prints as hex followed by its description, and any other byte, such as 1 or
 * 8, goes through printUnknownEntity. Fields are created as plain RichField objects.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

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

/** Template for the second flag byte of a GOCA segment */
public class SegmentFlag2Tpl extends RichFieldTpl {
    
    public enum Flag2Values implements L2RichValueEntity {
        B00000000(
            ValueFactory.createValue(0),
            "Chained, no prolog, new segment"
        ),
        /**
         * 6 = 4 + 2; both bits appear together, as no listed value has only one of them.
         */
        B00000110(
            ValueFactory.createValue(6),
            "Chained, no prolog, append to last segment"
        ),
        B00010000(
            ValueFactory.createValue(16),
            "Chained, prolog, new segment"
        ),
        B00010110(
            ValueFactory.createValue(22),
            "Chained, prolog, append to last segment"
        ),
        
        /**
         * From here the 128 bit is set; each value equals its chained counterpart above plus 128.
         */
        B10000000(
            ValueFactory.createValue(128),
            "Unchained, no prolog, new segment"
        ),
        B10000110(
            ValueFactory.createValue(134),
            "Unchained, no prolog, append to last segment"
        ),
        B10010000(
            ValueFactory.createValue(144),
            "Unchained, prolog, new segment"
        ),
        /**
         * 150 = 128 + 16 + 6, every part set.
         */
        B10010110(
            ValueFactory.createValue(150),
            "Unchained, prolog, append to last segment"
        );
        
        private final L2RichValue<?> value;
        private final String description;
        
        private Flag2Values(final L2RichValue<?> value, final String description) {
            this.value = value;
            this.description = description;
        }
        
        /** {@inheritDoc} */ @Override public L2RichValue<?> getValue() { return this.value; } /** {@inheritDoc} */ @Override public String getDescription() { return this.description; }
        /**
         * Unlike the SCD mask enums, the text starts with the raw byte in hex, then the
         * description.
         */
        public String printValue() { return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + this.description; } 
    }
    
    public static final SegmentFlag2Tpl INSTANCE = new SegmentFlag2Tpl();
    
    public SegmentFlag2Tpl() {
        super("Flag2", "Flag Byte 2",
              FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN
        );
    }
    
    @Override public RichField instantiate(final L2ParentElement parentElement) { return new RichField(parentElement, this); }
    public L2RichValueEntity[] getValueSet() { return Flag2Values.values(); }
    /**
     * Covers bytes not in Flag2Values, using the same hex formatting as printValue but with the
     * unknown tag.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception { return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)"; }
}
