/*
 * Template for the Descriptor Position triplet tagged [43], holding TID followed by DesPosIDTpl.
 * The constructor ties field 1 to the value 0x43, and instantiate returns a new Triplet for each
 * parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.DesPosIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T43Tpl extends RichRecordTpl
{
    /**
     * Single shared instance, built eagerly at class initialization, so callers can reuse it
     * instead of constructing their own.
     */
    public static final T43Tpl INSTANCE=new T43Tpl();

    public T43Tpl()
    {
        super("[43]","Descriptor Position Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x43)));
    }

    public void constitute()
    {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addElementTemplate(DesPosIDTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new Triplet(parentElement, this);
    }
}
