/*
 * Template for the Attribute Value triplet tagged [36], whose fields run TID, then
 * PlaceholderTpl.FIXLEN_2, then AttValTpl. Unlike the other templates here, its instantiate
 * returns a TripletContext rather than a Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.AttValTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T36Tpl extends RichRecordTpl
{
    public static final T36Tpl INSTANCE = new T36Tpl();

    public T36Tpl()
    {
        super("[36]", "Attribute Value Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Position 1 counts from the length template passed to super at 0, so it refers to the TID
        // entry added first in constitute.
        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x36)));
    }

    public void constitute()
    {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        // The placeholder sits between TID and AttValTpl, so the value field comes after it in the
        // field order rather than straight after the tag.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
        addElementTemplate(AttValTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new TripletContext(parentElement, this);
    }
}
