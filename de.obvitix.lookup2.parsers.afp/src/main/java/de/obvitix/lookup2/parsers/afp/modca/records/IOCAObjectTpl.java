/*
 * Describes a container grouping IOCA image data. It uses an inner length template instead of the
 * structured-field one and the petrol bold decorator. It checks the type-ID field against the same
 * value that IPDTpl uses. constitute adds a container of IPD records followed by a lazily added
 * content element. instantiate returns a RichRecordContextNoHex.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.containers.IPDContentTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.IPDRecordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContextNoHex;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class IOCAObjectTpl extends RichRecordTpl
{
    public static final IOCAObjectTpl INSTANCE = new IOCAObjectTpl();

    public IOCAObjectTpl()
    {
        // The long name is null, and InnerLengthTpl rather than SFLengthTpl determines the length.
        super( "IOCA Container", null, Icons.OBJECT_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE );

        // IPDTpl checks the same value, so both templates accept a record with this type ID.
        addCheck( new CheckSFIDMatch( 2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue( 0xD3EEFB ) ) );

        setDecorator( PetrolBoldDecorator.INSTANCE );
    }

    public void constitute()
    {
        // The IPD records container comes before the lazily added IPD content.
        addElementTemplate( IPDRecordsContainerTpl.INSTANCE );
        addLazyElementTemplate( IPDContentTpl.INSTANCE );
    }

    @Override
    public RichRecord instantiate( L2ParentElement parentElement )
    {
        // A RichRecordContextNoHex is returned here, unlike the plain RichAFPRecord used by IOCTpl
        // and IPDTpl.
        return new RichRecordContextNoHex( parentElement, this );
    }
}
