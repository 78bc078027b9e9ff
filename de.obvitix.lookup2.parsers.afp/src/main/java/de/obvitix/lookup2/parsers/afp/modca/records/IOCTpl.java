/*
 * Describes the Image Output Control structured field as a fixed sequence of elements. It has an
 * introducer, X and Y offsets, X and Y orientations, eight placeholder bytes, X and Y mappings,
 * two more placeholder bytes and padding. The constructor sets the names, icon and
 * structured-field length template and registers a type-ID check. Records are created as plain
 * RichAFPRecord objects, so no link-building step like IOB's applies.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XMapTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YMapTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YoaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class IOCTpl extends RichRecordTpl
{
    public static final IOCTpl INSTANCE = new IOCTpl();
    
    public IOCTpl()
    {
        super( "IOC", "Image Output Control", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE );
        
        // Records whose type-ID field differs from this value fail the check against this
        // template.
        addCheck( new CheckSFIDMatch( 2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue( 0xD3A77B ) ) );
    }

    /**
     * The order of the calls defines the byte layout; the placeholders reserve space between the
     * named fields, so removing one shifts every field after it.
     */
    public void constitute()
    {
        addLazyElementTemplate( SFIntroducerTpl.INSTANCE );
        // The plain INSTANCE offsets are used here, whereas IOBTpl uses the INSTANCE_VALUE_SET
        // variants.
        addElementTemplate( XoaOsetTpl.INSTANCE );
        addElementTemplate( YoaOsetTpl.INSTANCE );
        addElementTemplate( XoaOrentTpl.INSTANCE );
        addElementTemplate( YoaOrentTpl.INSTANCE );
        addLazyElementTemplate( PlaceholderTpl.FIXLEN_8 );
        addElementTemplate( XMapTpl.INSTANCE );
        addElementTemplate( YMapTpl.INSTANCE );
        addLazyElementTemplate( PlaceholderTpl.FIXLEN_2 );
        // As in IOBTpl, padding is added last with the false flag.
        addElementTemplate( PaddingBytesTpl.INSTANCE, false );
    }

    @Override
    public RichRecord instantiate( L2ParentElement parentElement )
    {
        return new RichAFPRecord( parentElement, this );
    }

}
