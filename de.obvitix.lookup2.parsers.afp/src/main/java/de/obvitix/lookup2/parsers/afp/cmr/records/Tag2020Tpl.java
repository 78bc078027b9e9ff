/*
 * Describes the inverse tone transfer curve data tag. The constructor fixes label, name, icon and
 * length template and adds a check on the tag ID field. constitute registers the fields in order
 * and ends with a link to Data2020Tpl positioned by an offset variable, and instantiate wraps
 * every match in a Tag.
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
 * generic template for 2020 tag
 * Inverse Tone Transfer Curve Data
 * 
 */
public class Tag2020Tpl extends RichRecordTpl 
{    
    /**
     * Name under which CountTpl stores this tag's data length, distinct from the names used by the
     * other tags.
     */
    public static final String DATA_LENGTH = "CMRTag2020DataLength";
    
    public static final Tag2020Tpl INSTANCE = new Tag2020Tpl();

    public Tag2020Tpl()
    {
        super( 
            "<2020>",
            "Inverse Tone Transfer Curve Data",
            Icons.CMR_SDF.getImage(),
            (L2RichLengthTpl) Tag.LENGTH_12 );
        
        // Bytes 0x20 0x20 mirror the label <2020>; only a tag ID field holding exactly these bytes
        // passes.
        this.addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]{0x20,0x20})));
    }

    /**
     * Registers the element templates of this tag.
     */
    public void constitute()
    {
        this.addLazyElementTemplate( TagIDTpl.INSTANCE );
        this.addLazyElementTemplate( PlaceholderTpl.FIXLEN_1 );
        this.addElementTemplate( CMRFieldTypeTpl.FIX_FIELD_LENGTH );
        // A new CountTpl is built per constitute call, carrying this tag's own length name.
        this.addElementTemplate( new CountTpl(DATA_LENGTH));
        this.addElementTemplate( OffsetTpl.INSTANCE);
        
        // Target position comes from the variable CMRTagDataValueOffset; the bytes found there are
        // read with Data2020Tpl.INSTANCE.
        this.addElementTemplate((L2RichElementTpl) new RichLinkTpl( 
            "CMRDataDataBlockLinkTargetIdentifier", 
            new VariableExTpl("CMRTagDataValueOffset"), 
            Data2020Tpl.INSTANCE
            ));            
    }

    @Override
    public RichRecord instantiate( L2ParentElement parent )
    {        
        // Returns a new Tag for the parent, the same record class all these tag templates use.
        return new Tag( parent, this );
    }
}
