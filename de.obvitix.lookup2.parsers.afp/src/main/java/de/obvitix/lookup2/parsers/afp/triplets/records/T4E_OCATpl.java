/*
 * Describes the layout of an X'4E' triplet whose color space value is X'40' (OCA) and turns each
 * match into a plain Triplet record. Like the other X'4E' templates it checks the triplet ID, and
 * it is singled out by the color space check. Its layout carries a single size field and a single
 * OCA color value.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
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

/**
 * TRIPLET X'4E'
 * Color Specification (OCA)
 * <ol>
 * <li>Color Space X'40' OCA</li>
 * <li>Colour size</li>
 * <li>OCA colour value</li>
 * </ol>
 */
public class T4E_OCATpl extends RichRecordTpl {
    public static final T4E_OCATpl INSTANCE = new T4E_OCATpl();

    public T4E_OCATpl() {
        super("[4E]", "Color Specification Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x4E)));
        // Color space 0x40 separates this OCA layout from the CMYK, RGB and highlight templates
        // that share the 0x4E ID.
        addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x40)));

    }


    /**
     * After the FIXLEN_4 placeholder comes only one size field, then a FIXLEN_3 placeholder before
     * the OCA value, in the order the class comment lists them.
     */
    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(ColorSpaceTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);
        addElementTemplate(ColorValueOcaTpl.INSTANCE);
    }


    @Override
    public RichRecord instantiate(L2ParentElement parentElement) {
        return new Triplet(parentElement, this);
    }
}
