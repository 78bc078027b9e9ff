/*
 * Describes the ICC profile filename tag. The constructor sets label, display name, icon and
 * length template and adds a check requiring tag ID bytes 0x30 0x25. constitute registers the
 * shared leading fields and a length count named by DATA_LENGTH, then passes the payload to
 * DataSel3025Tpl, and instantiate wraps every matching record in a Tag.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel3025Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * 
 * generic template for 3025 tag
 * ICC Profile Filename
 *
 */
public class Tag3025Tpl extends RichRecordTpl 
{    
    /**
     * Passed to CountTpl so the data length is stored under a name specific to this tag.
     */
    public static final String DATA_LENGTH = "CMRTag3025DataLength";
    public static final String FIELD_TYPE = "CMRTag3025FieldType";
    
    public static final Tag3025Tpl INSTANCE = new Tag3025Tpl();

    public Tag3025Tpl()
    {
        super( 
            "<3025>",
            "ICC Profile Filename",
            Icons.CMR_SDF.getImage(),
            (L2RichLengthTpl) Tag.LENGTH_12 );   
        
        // Bytes matching the label digits <3025>; the tag ID field must equal them for this
        // template to apply.
        this.addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]{0x30,0x25})));        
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
        
        // The payload after the count is handed to the selection DataSel3025Tpl.
        this.addElementTemplate(DataSel3025Tpl.INSTANCE);      
    }

    @Override
    public RichRecord instantiate( L2ParentElement parent ) 
    {
        // Builds a fresh Tag linking the parent and this template.
        return new Tag( parent, this );      
    }

}
