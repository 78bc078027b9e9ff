/*
 * Describes a two-byte unsigned Mask field whose known values use only the top three bits: 8192
 * (x'2000'), 16384 (x'4000') and 32768 (x'8000'). The eight enum entries cover every sum of these
 * bits, and each label writes the three bits as a binary string with the highest first, so B101 is
 * 32768 + 8192 = 40960. Numbers with any lower bit set fall outside the set and are printed by
 * printUnknownEntity as hex tagged unknown.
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

public class SCDProcessColorAttributesMaskTpl extends RichFieldTpl {
    
    public enum FlagValues implements L2RichValueEntity {
        B000(
            ValueFactory.createValue(0),
            "000 - All Default"
        ),
        B001(
            ValueFactory.createValue(8192),
            "001 - Set Process color"
        ),
        B010(
            ValueFactory.createValue(16384),
            "010 - Set Background mix"
        ),
        /**
         * 24576 = 16384 + 8192: background mix and process color together.
         */
        B011(
            ValueFactory.createValue(24576),
            "011 - Set Background mix & Process color"
        ),
        B100(
            ValueFactory.createValue(32768),
            "100 - Set Foreground mix"
        ),
        B101(
            ValueFactory.createValue(40960),
            "101 - Set Foreground mix & Process color"
        ),
        B110(
            ValueFactory.createValue(49152),
            "110 - Set Foreground mix & Background mix"
        ),
        /**
         * 57344 is x'E000', all three bits set.
         */
        B111(
            ValueFactory.createValue(57344),
            "111 - Set Foreground mix & Background mix & Process color"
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
    
    /**
     * Single shared instance built at class load; the public constructor still allows further
     * instances.
     */
    public static final SCDProcessColorAttributesMaskTpl INSTANCE = new SCDProcessColorAttributesMaskTpl();
    
    public SCDProcessColorAttributesMaskTpl() {
        super("Mask", null,
              FixedLengthTpl.LENGTH_2,
              BinaryInteger.UBIN
        );
    }
    
    /**
     * Each call creates a new SCDMask bound to the given parent and this template.
     */
    @Override public RichField instantiate(final L2ParentElement parentElement) { return new SCDMask(parentElement, this); }
    public L2RichValueEntity[] getValueSet() { return FlagValues.values(); }
    /**
     * Same unknown-value text as the other mask templates, so any unlisted number is shown in one
     * format.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception { return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)"; }
}
