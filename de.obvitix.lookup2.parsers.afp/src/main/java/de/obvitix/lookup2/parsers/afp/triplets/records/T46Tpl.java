/*
 * Template for the triplet tagged [46], with fields TID, PgOvTypeTpl and LevelTpl. The constructor
 * sets the label, name, icon, length template and a check for 0x46 at field 1, and instantiate
 * creates a Triplet for the given parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.LevelTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.PgOvTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T46Tpl extends RichRecordTpl
{
    public static final T46Tpl INSTANCE = new T46Tpl();

    public T46Tpl()
    {
        super("[46]", "“Page Overlay Conditional Processing Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x46)));
    }

    public void constitute()
    {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addElementTemplate(PgOvTypeTpl.INSTANCE);
        // LevelTpl comes last and is the one field here passed false as a second argument, the
        // same pattern used for the trailing field in the [2D] template.
        addElementTemplate(LevelTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new Triplet(parentElement, this);
    }
}
