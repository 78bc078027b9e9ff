/*
 * Describes the link audit CMR OID tag. The constructor sets label, display name, icon and length
 * template and adds a check that the tag ID field holds 0x40 0x15. constitute registers the common
 * leading fields and a length count under this tag's own name, then hands the payload to
 * DataSel4015Tpl, and instantiate wraps each match in a Tag.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel4015Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * 
 * generic template for 4015 tag
 * Link Audit CMR OID
 *
 */
public class Tag4015Tpl extends RichRecordTpl 
{    
    /**
     * Per-tag name under which CountTpl keeps the data length.
     */
    public static final String DATA_LENGTH = "CMRTag4015DataLength";
    
    public static final Tag4015Tpl INSTANCE = new Tag4015Tpl();

    public Tag4015Tpl()
    {
        super( 
            "<4015>",
            "Link Audit CMR OID",
            Icons.CMR_SDF.getImage(),
            (L2RichLengthTpl) Tag.LENGTH_12 );          
        
        // The bytes mirror the label <4015>, so a record with another tag ID fails this check.
        this.addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]{0x40,0x15})));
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
        
        // Payload parsing is delegated to the selection DataSel4015Tpl, registered after the
        // count.
        this.addElementTemplate(DataSel4015Tpl.INSTANCE);        
    }
    
    @Override
    public RichRecord instantiate( L2ParentElement parent ) 
    {
        // Each call creates a new Tag for the given parent.
        return new Tag( parent, this );    
    }

}
