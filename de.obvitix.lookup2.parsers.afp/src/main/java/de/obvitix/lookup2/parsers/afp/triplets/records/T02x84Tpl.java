/*
 * Describes the [02] Fully Qualified Name triplet whose FQN type is 0x84. It matches only when the
 * TID is 0x02 and the FQN type is 0x84. It then reads the format and name with FQNFmt84Tpl and
 * FQName84Tpl instead of the general fields. Records are T02 objects, so the label still comes
 * from the FQN type's matching entity.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNFmt84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQName84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class  T02x84Tpl extends RichRecordTpl {

    public static final T02x84Tpl INSTANCE = new T02x84Tpl();

    public T02x84Tpl() {
        super(
            "[02]",
            "Fully Qualified Name Triplet",
            Icons.TRIPLET.getImage(),
            (L2RichLengthTpl)TLengthTpl.LENGTH );

        addCheck( new CheckFieldMatch( 1, TIDTpl.INSTANCE, ValueFactory.createValue( 0x02 ) ) );
        // This second check is what separates the template from T02Tpl, which accepts any FQN type
        // at position 2.
        addCheck( new CheckFieldMatch( 2, FQNTypeTpl.INSTANCE, ValueFactory.createValue( 0x84 ) ) );
    }

    public void constitute() {
        addLazyElementTemplate( TIDTpl.INSTANCE );
        addElementTemplate( FQNTypeTpl.INSTANCE );
        // Format and name use 0x84-specific field templates, but the type field stays the shared
        // FQNTypeTpl, so T02.getLabel still finds it.
        addElementTemplate( FQNFmt84Tpl.INSTANCE );
        addElementTemplate( FQName84Tpl.INSTANCE );
    }

    @Override
    public RichRecord instantiate(final L2ParentElement holder) {
        return new T02( holder, this );
    }

}
