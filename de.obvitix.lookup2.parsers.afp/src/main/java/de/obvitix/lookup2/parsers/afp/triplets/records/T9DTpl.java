/*
 * Template for a triplet whose identifier field must equal 0x9D, titled Keep Group Together. The
 * constructor sets the title, icon, shared TLengthTpl length and identifier check. constitute
 * lists the fields in order, and instantiate wraps each parsed occurrence in a Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.GrpFnctTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T9DTpl extends RichRecordTpl
{
    public static final T9DTpl INSTANCE = new T9DTpl();
    
    public T9DTpl()
    {
        super( "[9D]", "Keep Group Together Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH );
        // A record matches this template only when the TIDTpl field, given position 1, holds 0x9D.
        addCheck( new CheckFieldMatch( 1, TIDTpl.INSTANCE, ValueFactory.createValue( 0x9D ) ) );
    }

    public void constitute()
    {
        addLazyElementTemplate( TIDTpl.INSTANCE );
        addLazyElementTemplate( PlaceholderTpl.FIXLEN_2 );
        // GrpFnctTpl comes after the identifier and the FIXLEN_2 placeholder, which are both added
        // lazily.
        addElementTemplate( GrpFnctTpl.INSTANCE );
    }

    @Override
    public RichRecord instantiate( L2ParentElement parentElement )
    {
        return new Triplet( parentElement, this );
    }
}
