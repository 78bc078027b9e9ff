/*
 * Template for a standard OCA colour code held in a LENGTH_2 UBIN field, with the OCAColors enum
 * as its table of known codes. getValueSet returns that table. The two print methods format a
 * listed entry or an unlisted value in the same hex layout. instantiate yields a plain RichField,
 * so looking up a read value in the table is done by the callers of these methods.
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

public class ColorValueOcaTpl extends RichFieldTpl
{
    public static final ColorValueOcaTpl INSTANCE = new ColorValueOcaTpl();
    
    /**
     * Codes 1 to 6 come in pairs: a high byte of 0x00 or 0xFF gives the same name, so 0x0002 and
     * 0xFF02 are both Red. The pairing stops there: 0x0007 is White but 0xFF07 is a default, and
     * 0x0008 is Black but 0xFF08 is the colour of the medium, so a lookup must compare the full
     * two-byte value.
     */
    public static enum OCAColors implements L2RichValueEntity
    {
        
        DEF00 (ValueFactory.createValue (0x0000L), "Presentation process default"),
        DEFF0 (ValueFactory.createValue (0xFF00L), "Presentation process default"),
        BLUE01 (ValueFactory.createValue (0x0001L), "Blue"),
        BLUEF1 (ValueFactory.createValue (0xFF01L), "Blue"),
        RED02 (ValueFactory.createValue (0x0002L), "Red"),
        REDF2 (ValueFactory.createValue (0xFF02L), "Red"),
        PINK03 (ValueFactory.createValue (0x0003L), "Pink/Magenta"),
        PINKF3 (ValueFactory.createValue (0xFF03L), "Pink/Magenta"),
        GREEN04 (ValueFactory.createValue (0x0004L), "Green"),
        GREENF4 (ValueFactory.createValue (0xFF04L), "Green"),
        CYAN05 (ValueFactory.createValue (0x0005L), "Turquoise/Cyan"),
        CYANF5 (ValueFactory.createValue (0xFF05L), "Turquoise/Cyan"),
        YELL06 (ValueFactory.createValue (0x0006L), "Yellow"),
        YELLF6 (ValueFactory.createValue (0xFF06L), "Yellow"),
        WHITE (ValueFactory.createValue (0x0007L), "White"),
        DEFF7 (ValueFactory.createValue (0xFF07L), "Presentation process default"),
        BLACK (ValueFactory.createValue (0x0008L), "Black"),
        MEDIUM (ValueFactory.createValue (0xFF08L), "Color of medium"),
        DBLUE (ValueFactory.createValue (0x0009L), "Dark blue"),
        ORANGE (ValueFactory.createValue (0x000AL), "Orange"),
        PURPLE (ValueFactory.createValue (0x000BL), "Purple"),
        DGREEN (ValueFactory.createValue (0x000CL), "Dark green"),
        DCYAN (ValueFactory.createValue (0x000DL), "Dark turquoise"),
        MUSTARD (ValueFactory.createValue (0x000EL), "Mustard"),
        GRAY (ValueFactory.createValue (0x000FL), "Gray"),
        BROWN (ValueFactory.createValue (0x0010L), "Brown"),
        /**
         * 0xFFFF is not one of the 0xFFnn pairs; it has its own description and no 0x00FF
         * counterpart.
         */
        DEFHIE (ValueFactory.createValue (0xFFFFL), "Default from hierarchy");
        
        private final L2RichValue<?> value;
        
        private final String description;
        
        private OCAColors (L2RichValue<?> value, String description)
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
            // The width is 2 here and 1 in the pattern symbol table; printUnknownEntity uses the
            // same width, so a listed code and an unlisted one are formatted alike.
            return ValueHelper.longToHexString (this.value.asLong (), 2, null, "x'", "'") + " - " + this.description;
        }
    }
    
    public ColorValueOcaTpl ()
    {
        super ("OCA", "Standard OCA color", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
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
        // Returns a new array in declaration order, not numeric order: 0xFF00 comes second,
        // directly after 0x0000.
        return OCAColors.values();
    }

    public String printUnknownEntity (L2RichValue<?> value) throws L2Exception
    {
        // Labels any value as unknown without checking the table; deciding that a code is unlisted
        // is left to the caller.
        return ValueHelper.longToHexString (value.asLong (), 2, null, "x'", "'") + " - (unknown)";
    }
}
