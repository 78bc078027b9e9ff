/*
 * Describes a [01] triplet with the CCSID layout at a position where it is not allowed. It matches
 * the same bytes as T01CCSIDTpl and differs only by the red decorator. Its records are T01CCSID
 * objects, whose afterRead checks for this template class and adds a warning marker.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.decorators.RedDecorator;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T01CCSIDInvalidPositionTpl extends RichRecordTpl {

    public static final T01CCSIDInvalidPositionTpl INSTANCE = new T01CCSIDInvalidPositionTpl();

    public T01CCSIDInvalidPositionTpl() {
        super(
            "[01]",
            "Coded Graphic Character Set Triplet",
            Icons.TRIPLET.getImage(),
            (L2RichLengthTpl)TLengthTpl.LENGTH );

        // Match rules: the TID field at position 1 must be 0x01 and the GCSGID field at position 2
        // must be 0x00.
        addCheck( new CheckFieldMatch( 1, TIDTpl.INSTANCE, ValueFactory.createValue( 0x01 ) ) );
        addCheck( new CheckFieldMatch( 2, GCSGIDTpl.INSTANCE, ValueFactory.createValue( 0x00 ) ) );

        // Together with the warning set in T01CCSID.afterRead, this decorator is what marks the
        // record as misplaced.
        setDecorator( RedDecorator.INSTANCE );
    }

    public void constitute() {
        addLazyElementTemplate( TIDTpl.INSTANCE );
        // The GCSGID bytes are kept only as a placeholder, because the check above already
        // requires them to be zero; the CCSID field after them is the one T01CCSID resolves.
        addLazyElementTemplate( PlaceholderTpl.FIXLEN_2 ); //GCSGID
        addElementTemplate( CCSIDTpl.INSTANCE );
    }

    @Override
    public RichRecord instantiate(final L2ParentElement holder) {
        return new T01CCSID( holder, this );
    }

}
