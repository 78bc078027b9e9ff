/*
 * Describes the [01] triplet layout that carries a GCSGID followed by a CPGID instead of a CCSID.
 * Its single check requires TID 0x01. The fields are read in the order TID, GCSGID, CPGID, and
 * matching records become T01GCSGID objects.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.CPGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T01GCSGIDTpl extends RichRecordTpl {

    public static final T01GCSGIDTpl INSTANCE = new T01GCSGIDTpl();

    public T01GCSGIDTpl() {
        super(
            "[01]",
            "Coded Graphic Character Set Triplet",
            Icons.TRIPLET.getImage(),
            (L2RichLengthTpl)TLengthTpl.LENGTH );

        addCheck( new CheckFieldMatch( 1, TIDTpl.INSTANCE, ValueFactory.createValue( 0x01 ) ) );
    }

    /**
     * Here GCSGID and CPGID are both typed fields, while the CCSID templates read the GCSGID bytes
     * only as a placeholder.
     */
    public void constitute() {
        addLazyElementTemplate( TIDTpl.INSTANCE );
        addElementTemplate( GCSGIDTpl.INSTANCE );
        addElementTemplate( CPGIDTpl.INSTANCE );
    }

    @Override
    public RichRecord instantiate(final L2ParentElement holder) {
        return new T01GCSGID( holder, this );
    }

}
