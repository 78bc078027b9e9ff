/*
 * Describes the tone transfer curve data tag as a record template. The constructor sets label,
 * display name, icon and length template and adds a tag ID check. constitute lists the fields in
 * sequence, ending in a link to Data2015Tpl, and instantiate wraps each matching record in a Tag.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.OffsetTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichLinkTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * 
 * generic template for 2015 tag
 * Tone Transfer Curve Data
 *
 */
public class Tag2015Tpl extends RichRecordTpl 
{    
    /**
     * Variable name passed to CountTpl for this tag's data length; each tag here passes its own
     * name.
     */
    public static final String DATA_LENGTH = "CMRTag2015DataLength";
    
    public static final Tag2015Tpl INSTANCE = new Tag2015Tpl();

    public Tag2015Tpl()
    {
        super( 
            "<2015>",
            "Tone Transfer Curve Data",
            Icons.CMR_SDF.getImage(),
            (L2RichLengthTpl) Tag.LENGTH_12 
            );  
        
        // The two bytes repeat the digits of the label <2015>; a record passes this check only
        // when its tag ID field equals them.
        this.addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]{0x20,0x15})));
    }

    /**
     * Registers the element templates of this tag.
     */
    public void constitute()
    {
        this.addLazyElementTemplate( TagIDTpl.INSTANCE );
        // The first two entries use the lazy variant, unlike every entry after them.
        this.addLazyElementTemplate( PlaceholderTpl.FIXLEN_1 );
        this.addElementTemplate( CMRFieldTypeTpl.FIX_FIELD_LENGTH );
        this.addElementTemplate( new CountTpl(DATA_LENGTH));
        this.addElementTemplate( OffsetTpl.INSTANCE);
        
        // The link takes its target position from the variable CMRTagDataValueOffset and reads the
        // target with Data2015Tpl.INSTANCE, which is first touched here rather than in the
        // constructor.
        this.addElementTemplate((L2RichElementTpl) new RichLinkTpl( 
            "CMRDataDataBlockLinkTargetIdentifier", 
            new VariableExTpl("CMRTagDataValueOffset"), 
            Data2015Tpl.INSTANCE
            ));      
    }

    @Override
    public RichRecord instantiate( L2ParentElement parent ) 
    {
        // Each call returns a fresh Tag bound to the given parent and to this template.
        return new Tag( parent, this );     
    }

}
