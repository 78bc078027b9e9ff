/*
 * Describes the general [02] Fully Qualified Name triplet, read as TID, FQN type, FQN format and
 * name, in that order. Its only check is TID 0x02, so any FQN type fits. T02x84Tpl and T02xBETpl
 * also check the type byte and use their own format and name fields. All three create T02 records.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNFmtTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T02Tpl extends RichRecordTpl {

    public static final T02Tpl INSTANCE = new T02Tpl();

    public T02Tpl() {
        super(
            "[02]",
            "Fully Qualified Name Triplet",
            Icons.TRIPLET.getImage(),
            (L2RichLengthTpl)TLengthTpl.LENGTH );

        // There is no FQN type check, so this template also fits records of type 0x84 and 0xBE.
        addCheck( new CheckFieldMatch( 1, TIDTpl.INSTANCE, ValueFactory.createValue( 0x02 ) ) );
    }

    public void constitute() {
        addLazyElementTemplate( TIDTpl.INSTANCE );
        // FQNTypeTpl is the field T02.getLabel searches for; without it the label falls back to
        // TripletContext.
        addElementTemplate( FQNTypeTpl.INSTANCE );
        addElementTemplate( FQNFmtTpl.INSTANCE );
        addElementTemplate( FQNameTpl.INSTANCE );
    }

    @Override
    public RichRecord instantiate(final L2ParentElement holder) {
        return new T02( holder, this );
    }

}
