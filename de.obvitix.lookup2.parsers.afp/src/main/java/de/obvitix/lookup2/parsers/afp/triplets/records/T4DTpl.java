/*
 * Template for the Area Definition triplet tagged [4D]: after TID and PlaceholderTpl.FIXLEN_1 come
 * XarOsetTpl and YarOsetTpl, then XarSizeTpl and YarSizeTpl. The constructor's check expects 0x4D
 * at field 1, and instantiate produces a new Triplet for each parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XarOsetTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XarSizeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YarOsetTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YarSizeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T4DTpl extends RichRecordTpl
{
    public static final T4DTpl INSTANCE = new T4DTpl();

    public T4DTpl()
    {
        super("[4D]", "Area Definition Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x4D)));
    }

    public void constitute()
    {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        // With the length at 0, TID at 1 and the placeholder at 2, the fields land at 3
        // (XarOsetTpl), 4 (YarOsetTpl), 5 (XarSizeTpl) and 6 (YarSizeTpl). The Oset pair must stay
        // ahead of the Size pair to keep those positions.
        addElementTemplate(XarOsetTpl.INSTANCE);
        addElementTemplate(YarOsetTpl.INSTANCE);
        addElementTemplate(XarSizeTpl.INSTANCE);
        addElementTemplate(YarSizeTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new Triplet(parentElement, this);
    }
}
