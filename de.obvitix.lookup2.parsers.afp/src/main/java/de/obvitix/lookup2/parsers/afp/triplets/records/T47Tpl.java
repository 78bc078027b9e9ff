/*
 * Template for the Resource Usage Attribute triplet tagged [47], whose only field after TID is
 * FrequencyTpl. The check registered in the constructor compares field 1 with 0x47, and
 * instantiate wraps each parent in a new Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FrequencyTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T47Tpl extends RichRecordTpl
{
    public static final T47Tpl INSTANCE = new T47Tpl();

    public T47Tpl()
    {
        super("[47]", "“Resource Usage Attribute Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x47)));
    }

    public void constitute()
    {
        // TID is added first so that it holds position 1, the position the constructor's check
        // refers to, while the length template from super takes position 0.
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addElementTemplate(FrequencyTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new Triplet(parentElement, this);
    }
}
