/*
 * Describes the Image Picture Data structured field: an introducer followed by a single IOCA data
 * element. Its type-ID check uses the same value as IOCAObjectTpl. isEditable returns false for
 * this template, and records are created as RichAFPRecord.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.IOCADatTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class IPDTpl extends RichRecordTpl
{
    public static final IPDTpl INSTANCE = new IPDTpl();

    public IPDTpl()
    {
        super( "IPD", "Image Picture Data", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE );

        // IOCAObjectTpl checks the same value, so a record with this type ID passes both
        // templates' checks.
        addCheck( new CheckSFIDMatch( 2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue( 0xD3EEFB ) ) );
    }

    public void constitute()
    {
        addLazyElementTemplate( SFIntroducerTpl.INSTANCE );
        addElementTemplate( IOCADatTpl.INSTANCE );
    }

    /**
     * Always false, unlike the other templates shown, none of which override it.
     */
    public boolean isEditable()
    {
        return false;
    }

    @Override
    public RichRecord instantiate( L2ParentElement parentElement )
    {
        return new RichAFPRecord( parentElement, this );
    }
}
