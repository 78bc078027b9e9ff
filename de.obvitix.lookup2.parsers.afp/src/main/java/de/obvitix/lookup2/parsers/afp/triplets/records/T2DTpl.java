/*
 * Template for the Object Byte Offset triplet tagged [2D], built like its sibling triplet
 * templates. The constructor sets the label, name, icon, length template and a check on field 1
 * against 0x2D, constitute orders the fields, and instantiate wraps a parent in a new Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.DirByHiTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.DirByOffTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T2DTpl extends RichRecordTpl
{
    public static final T2DTpl INSTANCE = new T2DTpl();

    public T2DTpl()
    {
        super("[2D]", "Object Byte Offset Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Index 1 lines up with the TID entry that constitute adds first, with the length handed
        // to super at 0, and 0x2D matches the tag in the label.
        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x2D)));
    }

    public void constitute()
    {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addElementTemplate(DirByOffTpl.INSTANCE);
        addElementTemplate(DirByHiTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new Triplet(parentElement, this);
    }
}
