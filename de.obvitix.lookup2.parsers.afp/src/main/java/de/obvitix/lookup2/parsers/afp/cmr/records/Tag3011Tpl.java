/*
 * Describes the ICC profile subset tag. The constructor sets label, name, icon and length template
 * and adds a check that the tag ID field holds 0x30 0x11. constitute registers ID, placeholder,
 * field type and the shared fixed data length, then the subset field and a trailing placeholder,
 * with no link or selection.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.ICCProfileSubsetTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * 
 * generic template for 3011 tag
 * ICC Profile Subset
 *
 */
public class Tag3011Tpl extends RichRecordTpl 
{    
    public static final Tag3011Tpl INSTANCE = new Tag3011Tpl();

    public Tag3011Tpl()
    {
        super( 
            "<3011>",
            "ICC Profile Subset",
            Icons.CMR_SDF.getImage(),
            (L2RichLengthTpl) Tag.LENGTH_12 );     
        
        // Digits of the label <3011> as two bytes; any other tag ID fails this check.
        this.addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]{0x30,0x11})));
    }

    /**
     * Registers the element templates of this tag.
     */
    public void constitute()
    {
        this.addLazyElementTemplate( TagIDTpl.INSTANCE );
        this.addLazyElementTemplate( PlaceholderTpl.FIXLEN_1 );
        this.addElementTemplate( CMRFieldTypeTpl.FIX_FIELD_LENGTH );
        // Uses the shared CountTpl.FIX_DATA_LENGTH instead of a per-tag length name, so the class
        // defines no DATA_LENGTH.
        this.addElementTemplate( CountTpl.FIX_DATA_LENGTH);        
        this.addElementTemplate( ICCProfileSubsetTpl.INSTANCE );       
        // A trailing lazy FIXLEN_3 placeholder follows the subset field, which only this tag and
        // none of the others registers.
        this.addLazyElementTemplate( PlaceholderTpl.FIXLEN_3 );
    }

    @Override
    public RichRecord instantiate( L2ParentElement parent ) 
    {
        // Every call yields a fresh Tag tied to the parent and this template.
        return new Tag( parent, this );     
    }

}
