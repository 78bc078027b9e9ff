/*
 * Describes a [01] triplet with the GCSGID and CPGID layout at a position where it is not allowed,
 * drawn with the red decorator. It checks only the TID and reads TID, GCSGID and CPGID in that
 * order. Each match becomes a T01GCSGID record.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.RedDecorator;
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

public class T01GCSGIDInvalidPositionTpl extends RichRecordTpl {

    public static final T01GCSGIDInvalidPositionTpl INSTANCE = new T01GCSGIDInvalidPositionTpl();

    public T01GCSGIDInvalidPositionTpl() {
        super(
            "[01]",
            "Coded Graphic Character Set Triplet",
            Icons.TRIPLET.getImage(),
            (L2RichLengthTpl)TLengthTpl.LENGTH );

        // Unlike the CCSID templates, nothing limits the GCSGID value here, so a record with a
        // zero GCSGID also passes this check.
        addCheck( new CheckFieldMatch( 1, TIDTpl.INSTANCE, ValueFactory.createValue( 0x01 ) ) );

        // This decorator is the only setting that sets this template apart from T01GCSGIDTpl.
        setDecorator( RedDecorator.INSTANCE );
    }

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
