/*
 * Template for the Media Eject Control triplet tagged [45]: after TID comes
 * PlaceholderTpl.FIXLEN_1 and then EjCtrlTpl, and the constructor's check expects 0x45 at field 1.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.EjCtrlTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T45Tpl extends RichRecordTpl
{
    public static final T45Tpl INSTANCE = new T45Tpl();

    public T45Tpl()
    {
        super("[45]", "Media Eject Control Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x45)));
    }

    public void constitute()
    {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        // The placeholder puts EjCtrlTpl at position 3 rather than 2, counting the length as 0 and
        // TID as 1. Removing it would shift the later field by one.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(EjCtrlTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new Triplet(parentElement, this);
    }
}
