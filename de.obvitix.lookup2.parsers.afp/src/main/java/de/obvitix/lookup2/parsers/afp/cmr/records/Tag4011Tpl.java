/*
 * Describes the link color conversion subset tag. The constructor sets label, name, icon and
 * length template and adds a check for tag ID bytes 0x40 0x11. constitute registers the common
 * leading fields, the shared fixed data length and the subset field, with no link, selection or
 * per-tag length name.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.LinkColorConversionSubsetTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * 
 * generic template for 4011 tag
 * Link Color Conversion Subset
 *
 */
public class Tag4011Tpl extends RichRecordTpl 
{    
   
    public static final Tag4011Tpl INSTANCE = new Tag4011Tpl();

    public Tag4011Tpl()
    {
        super( 
            "<4011>",
            "Link Color Conversion Subset",
            Icons.CMR_SDF.getImage(),
            (L2RichLengthTpl) Tag.LENGTH_12 );  
        
        // The two bytes repeat the label <4011>; only a tag ID equal to them passes.
        this.addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]{0x40,0x11})));
    }

    /**
     * Registers the element templates of this tag.
     */
    public void constitute()
    {
        this.addLazyElementTemplate( TagIDTpl.INSTANCE );
        this.addLazyElementTemplate( PlaceholderTpl.FIXLEN_1 );
        this.addElementTemplate( CMRFieldTypeTpl.FIX_FIELD_LENGTH );
        // Shares CountTpl.FIX_DATA_LENGTH with tag 3011, which is why no DATA_LENGTH constant is
        // declared.
        this.addElementTemplate( CountTpl.FIX_DATA_LENGTH);        
        // The subset field comes last, with no trailing placeholder after it, unlike tag 3011.
        this.addElementTemplate( LinkColorConversionSubsetTpl.INSTANCE );      
    }

    @Override
    public RichRecord instantiate( L2ParentElement parent )
    {
        // Returns a new Tag for the parent on every call.
        return new Tag( parent, this );     
    }

}
