/*
 * Describes the [04] Mapping Option triplet: a record fits when its TID is 0x04, and it holds a
 * single map value after the TID. Unlike the [01] and [02] templates, it creates a plain Triplet
 * record, so no charset resolution or custom label is added here.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.MapValueTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T04Tpl extends RichRecordTpl {

    public static final T04Tpl INSTANCE = new T04Tpl();

    public T04Tpl() {
        super(
            "[04]",
            "Mapping Option Triplet",
            Icons.TRIPLET.getImage(),
            (L2RichLengthTpl)TLengthTpl.LENGTH );

        // The TID is the only condition, so any map value is accepted.
        addCheck( new CheckFieldMatch( 1, TIDTpl.INSTANCE, ValueFactory.createValue( 0x04 ) ) );
    }

    public void constitute() {
        addLazyElementTemplate( TIDTpl.INSTANCE );
        addElementTemplate( MapValueTpl.INSTANCE );
    }

    @Override
    public RichRecord instantiate(final L2ParentElement holder) {
        // Triplet is used directly, so this record gets no behaviour beyond that class.
        return new Triplet( holder, this );
    }

}
