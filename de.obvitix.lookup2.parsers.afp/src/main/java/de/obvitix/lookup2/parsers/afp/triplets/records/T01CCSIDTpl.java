/*
 * Describes the normal [01] triplet layout, in which the GCSGID is zero and the character set
 * comes from a CCSID. The constructor sets the identifier, title, icon and length rule and adds
 * the match checks. constitute lists the fields, and instantiate creates a T01CCSID that resolves
 * the charset after reading.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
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

public class T01CCSIDTpl extends RichRecordTpl {

    public static final T01CCSIDTpl INSTANCE = new T01CCSIDTpl();

    public T01CCSIDTpl() {
        super(
            "[01]",
            "Coded Graphic Character Set Triplet",
            Icons.TRIPLET.getImage(),
            (L2RichLengthTpl)TLengthTpl.LENGTH );

        // A record fits this layout only if its TID is 0x01 and its GCSGID is 0x00; the layout in
        // T01GCSGIDTpl checks only the TID.
        addCheck( new CheckFieldMatch( 1, TIDTpl.INSTANCE, ValueFactory.createValue( 0x01 ) ) );
        addCheck( new CheckFieldMatch( 2, GCSGIDTpl.INSTANCE, ValueFactory.createValue( 0x00 ) ) );
    }

    public void constitute() {
        addLazyElementTemplate( TIDTpl.INSTANCE );
        // The GCSGID position is an untyped two-byte placeholder, so the CCSID field is the one
        // T01CCSID finds with findDownTpl.
        addLazyElementTemplate( PlaceholderTpl.FIXLEN_2 ); //GCSGID
        addElementTemplate( CCSIDTpl.INSTANCE );
    }

    @Override
    public RichRecord instantiate(final L2ParentElement holder) {
        return new T01CCSID( holder, this );
    }

}
