/*
 * Describes the ICC profile data tag. The constructor sets label, name, icon and length template
 * and adds a tag ID check for 0x30 0x15. constitute registers the common leading fields and a
 * length count under DATA_LENGTH, then hands the payload to the DataSel3015Tpl selection rather
 * than a link.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel3015Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * 
 * generic template for 3015 tag
 * ICC Profile Data
 *
 */
public class Tag3015Tpl extends RichRecordTpl 
{    
    /**
     * Length variable name given to CountTpl; unique to this tag among the templates here.
     */
    public static final String DATA_LENGTH = "CMRTag3015DataLength";
    
    public static final Tag3015Tpl INSTANCE = new Tag3015Tpl();

    public Tag3015Tpl()
    {
        super( 
            "<3015>",
            "ICC Profile Data",
            Icons.CMR_SDF.getImage(),
            (L2RichLengthTpl) Tag.LENGTH_12 );   
        
        // The check bytes follow the label <3015>; records with another tag ID do not match.
        this.addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]{0x30,0x15})));
    }

    /**
     * Registers the element templates of this tag.
     */
    public void constitute()
    {
        this.addLazyElementTemplate( TagIDTpl.INSTANCE );
        this.addLazyElementTemplate( PlaceholderTpl.FIXLEN_1 );
        this.addElementTemplate( CMRFieldTypeTpl.FIX_FIELD_LENGTH );
        this.addElementTemplate( new CountTpl(DATA_LENGTH));      
        
        // The payload goes to a selection template instead of the offset and link pair that tags
        // 2015 and 2020 use.
        this.addElementTemplate(DataSel3015Tpl.INSTANCE);           
    }

    @Override
    public RichRecord instantiate( L2ParentElement parent ) 
    {
        // Produces a new Tag for the given parent on each call.
        return new Tag( parent, this );    
    }

}
