/*
 * Template for the Measurement Units triplet tagged [4B], made of TID followed by XoaBaseTpl,
 * YoaBaseTpl, XoaUnitsTpl and YoaUnitsTpl in that fixed order. Its constructor registers a check
 * for 0x4B at field 1, and instantiate returns a new Triplet for each parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XoaBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XoaUnitsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YoaBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YoaUnitsTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T4BTpl extends RichRecordTpl
{
    public static final T4BTpl INSTANCE = new T4BTpl();

    public T4BTpl()
    {
        super("[4B]", "Measurement Units Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x4B)));
    }

    public void constitute()
    {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        // The order of these four calls sets the field order, with both Base templates before both
        // Units templates and Xoa before Yoa in each pair. Swapping any two would change which
        // position each template occupies.
        addElementTemplate(XoaBaseTpl.INSTANCE);
        addElementTemplate(YoaBaseTpl.INSTANCE);
        addElementTemplate(XoaUnitsTpl.INSTANCE);
        addElementTemplate(YoaUnitsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new Triplet(parentElement, this);
    }
}
