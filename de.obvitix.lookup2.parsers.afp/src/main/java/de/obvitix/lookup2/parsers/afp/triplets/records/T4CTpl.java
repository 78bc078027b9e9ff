/*
 * Template for the Object Area Size triplet tagged [4C]: TID, then PlaceholderTpl.FIXLEN_1, then
 * XoaSizeTpl and YoaSizeTpl. The constructor checks field 1 for 0x4C, and instantiate yields a
 * Triplet bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XoaSizeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YoaSizeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T4CTpl extends RichRecordTpl
{
    public static final T4CTpl INSTANCE = new T4CTpl();

    public T4CTpl()
    {
        super("[4C]", "Object Area Size Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x4C)));
    }

    public void constitute()
    {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        // The placeholder sits between TID and the size templates, so XoaSizeTpl and YoaSizeTpl
        // fall at positions 3 and 4, counting the length at 0 and TID at 1.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(XoaSizeTpl.INSTANCE);
        addElementTemplate(YoaSizeTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new Triplet(parentElement, this);
    }
}
