/*
 * Describes a two-byte unsigned field labelled Mask, with no description text, whose raw number is
 * matched against a fixed set of two known values. getValueSet supplies those values; a matching
 * number is shown by its enum description, and any other number is formatted as hex and tagged
 * unknown by printUnknownEntity. Parsed fields come from instantiate, which wraps this template in
 * an SCDMask.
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

public class SCDNormalLineWidthAttributeMaskTpl extends RichFieldTpl {
    
    /**
     * Known mask values; printValue gives only the description, without the hex prefix that
     * SegmentFlag2Tpl adds to its own values.
     */
    public enum FlagValues implements L2RichValueEntity {
        B0(
            ValueFactory.createValue(0),
            "0 - All Default"
        ),
        /**
         * 32768 is x'8000', the highest bit of the 16-bit field; no other bit combination is
         * listed.
         */
        B1(
            ValueFactory.createValue(32768),
            "1 - Set Normal line width"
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
    
    public static final SCDNormalLineWidthAttributeMaskTpl INSTANCE = new SCDNormalLineWidthAttributeMaskTpl();
    
    public SCDNormalLineWidthAttributeMaskTpl() {
        super("Mask", null,
              FixedLengthTpl.LENGTH_2,
              BinaryInteger.UBIN
        );
    }
    
    @Override public RichField instantiate(final L2ParentElement parentElement) { return new SCDMask(parentElement, this); }
    public L2RichValueEntity[] getValueSet() { return FlagValues.values(); }
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception { return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)"; }
}
