/*
 * Template for a pattern symbol field whose byte values are given names through the nested Values
 * enum. getValueSet hands the whole enum to callers. The two print methods use the same
 * hex-plus-text layout for a listed entry and for any other value, so both read alike in output.
 * Instances are plain RichField objects, and matching a read value against the set is left to the
 * code that calls these methods.
 */
package de.obvitix.lookup2.parsers.afp;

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

public class ColorValueGocaPatternSymbol0Tpl extends RichFieldTpl
{
    public static final ColorValueGocaPatternSymbol0Tpl INSTANCE = new ColorValueGocaPatternSymbol0Tpl();
    
    /**
     * Each constant pairs a value built by ValueFactory with its description; the values run from
     * 0x00 to 0x10 without gaps and then jump to 0x40, so 0x11 to 0x3F have no entry.
     */
    public static enum Values implements L2RichValueEntity
    {
        X00 (ValueFactory.createValue (0x00), "Drawing default"),
        X01 (ValueFactory.createValue (0x01), "Dotted pattern 1"),
        X02 (ValueFactory.createValue (0x02), "Dotted pattern 2"),
        X03 (ValueFactory.createValue (0x03), "Dotted pattern 3"),
        X04 (ValueFactory.createValue (0x04), "Dotted pattern 4"),
        X05 (ValueFactory.createValue (0x05), "Dotted pattern 5"),
        X06 (ValueFactory.createValue (0x06), "Dotted pattern 6"),
        X07 (ValueFactory.createValue (0x07), "Dotted pattern 7"),
        X08 (ValueFactory.createValue (0x08), "Dotted pattern 8"),
        X09 (ValueFactory.createValue (0x09), "Vertical lines"),
        X0A (ValueFactory.createValue (0x0A), "Hozontal lines"),
        X0B (ValueFactory.createValue (0x0B), "Diagonal lines 1 (BL->TR)"),
        X0C (ValueFactory.createValue (0x0C), "Diagonal lines 2 (BL->TR)"),
        X0D (ValueFactory.createValue (0x0D), "Diagonal lines 1 (TL->BR)"),
        X0E (ValueFactory.createValue (0x0E), "Diagonal lines 2 (TL->BR)"),
        X0F (ValueFactory.createValue (0x0F), "No fill"),
        X10 (ValueFactory.createValue (0x10), "Solid fill"),
        X40 (ValueFactory.createValue (0x40), "Blank (No fill)");
        
        private final L2RichValue<?> value;
        
        private final String description;
        
        private Values (L2RichValue<?> value, String description)
        {
            this.value = value;
            this.description = description;
        }

        /* (non-Javadoc)
         * @see de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity#getValue()
         */
        @Override
        public L2RichValue<?> getValue ()
        {
            return this.value;
        }

        /* (non-Javadoc)
         * @see de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity#getDescription()
         */
        @Override
        public String getDescription ()
        {
            return this.description;
        }

        public String printValue ()
        {
            // Formats the stored value as hex wrapped in x' and ', then adds the description.
            // printUnknownEntity passes the same width, 1, so X09 and an unlisted value are
            // formatted alike.
            return ValueHelper.longToHexString (this.value.asLong (), 1, null, "x'", "'") + " - " + this.description;
        }
    }
    
    public ColorValueGocaPatternSymbol0Tpl ()
    {
        super ("Pattern Symbol", "Pattern symbol", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /* (non-Javadoc)
     * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
     */
    @Override
    public RichField instantiate (L2ParentElement parentElement)
    {
        return new RichField (parentElement, this);
    }

    public L2RichValueEntity[] getValueSet ()
    {
        // values() returns a new array in declaration order on each call, so callers may change it
        // without affecting the enum.
        return Values.values();
    }

    public String printUnknownEntity (L2RichValue<?> value) throws L2Exception
    {
        // Does not check membership: any value passed in is labelled unknown, so the caller
        // decides when a value counts as unlisted.
        return ValueHelper.longToHexString (value.asLong (), 1, null, "x'", "'") + " - (unknown)";
    }
}
