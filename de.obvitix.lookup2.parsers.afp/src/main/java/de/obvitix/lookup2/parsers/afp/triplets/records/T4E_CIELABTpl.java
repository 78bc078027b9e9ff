/*
 * Template for the Color Specification triplet tagged [4E], whose constructor registers two checks
 * rather than one: 0x4E at field 1 and 0x08 on ColorSpaceTpl at field 3. constitute lays out TID,
 * the placeholders, the color space, three ColorSize templates and three ColorValueCIELab
 * templates, and instantiate returns a new Triplet for each parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromATpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromBTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabLumTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T4E_CIELABTpl extends RichRecordTpl
{
    public static final T4E_CIELABTpl INSTANCE = new T4E_CIELABTpl();

    public T4E_CIELABTpl()
    {
        super("[4E]", "Color Specification Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x4E)));
        // Position 3 follows from constitute with the length at 0: TID is 1, the first
        // PlaceholderTpl.FIXLEN_1 is 2 and ColorSpaceTpl is 3. Adding or removing a field ahead of
        // ColorSpaceTpl means changing this index too.
        addCheck(new CheckFieldMatch (3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x08))); // 3 -> CS
    }

    public void constitute()
    {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(ColorSpaceTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addElementTemplate(ColorSize2Tpl.INSTANCE);
        addElementTemplate(ColorSize3Tpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        // After the second FIXLEN_1 placeholder, ColorValueCIELabLumTpl is the only one of the
        // three value templates added without false as a second argument.
        addElementTemplate(ColorValueCIELabLumTpl.INSTANCE);
        addElementTemplate(ColorValueCIELabChromATpl.INSTANCE, false);
        addElementTemplate(ColorValueCIELabChromBTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement)
    {
        return new Triplet(parentElement, this);
    }
}
