/*
 * Describes a two-byte unsigned Mask field whose known values are every combination of three
 * single bits: 16 (x'0010'), 256 (x'0100') and 2048 (x'0800'). Each of the eight enum entries
 * pairs one sum with a label that spells the three bits, highest first. A number carrying any
 * other bit, for example 1 or 4096, is not in the set and is printed through printUnknownEntity as
 * hex tagged unknown. instantiate hands each parsed field to SCDMask.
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

public class SCDPatternAttributesMaskTpl extends RichFieldTpl {
    
    public enum FlagValues implements L2RichValueEntity {
        B000000000000(
            ValueFactory.createValue(0),
            "-0-0-0 - All Default"
        ),
        B000000000001(
            ValueFactory.createValue(16),
            "-0-0-1 - Set Pattern Reference Point"
        ),
        B000000010000(
            ValueFactory.createValue(256),
            "-0-1-0 - Set Pattern Symbol"
        ),
        /**
         * 272 = 256 + 16, so the symbol and reference point bits are both set.
         */
        B000000010001(
            ValueFactory.createValue(272),
            "-0-1-1 - Set Pattern Symbol & Pattern Reference Point"
        ),
        B000010000000(
            ValueFactory.createValue(2048),
            "-1-0-0 - Set Pattern Set"
        ),
        B000010000001(
            ValueFactory.createValue(2064),
            "-1-0-1 - Set Pattern Set & Pattern Reference Point"
        ),
        B000010010000(
            ValueFactory.createValue(2304),
            "-1-1-0 - Set Pattern Set & Pattern Symbol"
        ),
        /**
         * 2320 = 2048 + 256 + 16, all three bits set; it is the largest known value.
         */
        B000010010001(
            ValueFactory.createValue(2320),
            "-1-1-1 - Set Pattern Set & Pattern Symbol & Pattern Reference Point"
        );
        
        private final L2RichValue<?> value;
        private final String description;
        
        private FlagValues(final L2RichValue<?> value, final String description) {
            this.value = value;
            this.description = description;
        }
    
        /** {@inheritDoc} */ @Override public L2RichValue<?> getValue() { return this.value; } /** {@inheritDoc} */ @Override public String getDescription() { return this.description; } 
        public String printValue() { return this.description; }
    }
    
    public static final SCDPatternAttributesMaskTpl INSTANCE = new SCDPatternAttributesMaskTpl();
    
    public SCDPatternAttributesMaskTpl() {
        // Same name and null description as the other SCD mask templates; only the value set
        // differs.
        super("Mask", null,
              FixedLengthTpl.LENGTH_2,
              BinaryInteger.UBIN
        );
    }
    
    @Override public RichField instantiate(final L2ParentElement parentElement) { return new SCDMask(parentElement, this); }
    public L2RichValueEntity[] getValueSet() { return FlagValues.values(); }
    /**
     * Fallback text for a number missing from FlagValues: the raw value as hex between x' and ',
     * followed by the unknown tag.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception { return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)"; }
}
