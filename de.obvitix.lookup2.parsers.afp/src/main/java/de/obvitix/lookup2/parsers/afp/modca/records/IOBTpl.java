/*
 * Describes the layout of the Include Object structured field and produces IOB records for it. The
 * constructor sets the display names, icon and structured-field length template, and registers a
 * check that the SFTypeIDTpl field matches a fixed value. constitute lists the element templates
 * in record order, and instantiate returns an IOB so its afterRead linking runs.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.ObjNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.ObjTypeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.RefCSysTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XocaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YoaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YocaOsetTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.IOBTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class IOBTpl extends RichRecordTpl
{
    /**
     * Shared instance used wherever this template is referenced; the constructor is still public.
     */
    public static final IOBTpl INSTANCE = new IOBTpl();
    
    public IOBTpl()
    {
        // SFLengthTpl supplies the record length, which bounds the elements added in constitute.
        super( "IOB", "Include Object", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE );
        
        // A record whose type-ID field does not hold this value fails the check against this
        // template.
        addCheck( new CheckSFIDMatch( 2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue( 0xD3AFC3 ) ) );
    }

    /**
     * The order of the calls is the order of the fields in the record, so inserting or moving a
     * template shifts every later field.
     */
    public void constitute()
    {
        addLazyElementTemplate( SFIntroducerTpl.INSTANCE );
        // IOB.afterRead finds this field by template class to read the object name.
        addElementTemplate( ObjNameTpl.INSTANCE );

        addLazyElementTemplate( PlaceholderTpl.FIXLEN_1 );
        // Its matching entity selects the resource kind that IOB links.
        addElementTemplate( ObjTypeTpl.INSTANCE );
        // The offset fields here use the INSTANCE_VALUE_SET variants, unlike IOCTpl, which uses
        // the plain INSTANCE ones.
        addElementTemplate( XoaOsetTpl.INSTANCE_VALUE_SET );
        addElementTemplate( YoaOsetTpl.INSTANCE_VALUE_SET );
        addElementTemplate( XoaOrentTpl.INSTANCE );
        addElementTemplate( YoaOrentTpl.INSTANCE );
        addElementTemplate( XocaOsetTpl.INSTANCE_VALUE_SET );
        addElementTemplate( YocaOsetTpl.INSTANCE_VALUE_SET );
        addElementTemplate( RefCSysTpl.INSTANCE );
        // Holds the triplets, including the T02 that IOB searches for a fully qualified name.
        addElementTemplate( IOBTripletContainerTpl.INSTANCE );
        
        // Padding comes last and is added with false, unlike every other element here.
        addElementTemplate( PaddingBytesTpl.INSTANCE, false );
    }

    @Override
    public RichRecord instantiate( L2ParentElement parentElement )
    {
        // Returning IOB, not a plain record, is what makes resource linking happen for this record
        // type.
        return new IOB( parentElement, this );
    }
}
