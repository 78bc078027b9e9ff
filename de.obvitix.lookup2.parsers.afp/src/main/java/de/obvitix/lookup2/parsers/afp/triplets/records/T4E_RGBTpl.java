/*
 * Describes the layout of an X'4E' triplet whose color space value is X'01' (RGB) and turns each
 * match into a plain Triplet record. The shared ID check matches every X'4E' variant in this
 * package, and the color space check picks this one. constitute lists three component sizes, a
 * placeholder, then red, green and blue values.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBBlueTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBGreenTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBRedTpl;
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
 * Color Specification (RGB)
 * <ol>
 * <li>Color Space X'01' RGB</li>
 * <li>Colour sizes of the three components</li>
 * <li>Red, Green, Blue</li>
 * </ol>
 */
public class T4E_RGBTpl extends RichRecordTpl {
    public static final T4E_RGBTpl INSTANCE = new T4E_RGBTpl();

    public T4E_RGBTpl() {
        super("[4E]", "Color Specification Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x4E)));
        // Color space 0x01 is the only check separating this template from the other 0x4E layouts.
        addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x01)));
    }


    /**
     * Fields follow the class comment: ID, placeholder, color space, FIXLEN_4 placeholder, three
     * sizes, then the red, green and blue values.
     */
    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(ColorSpaceTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addElementTemplate(ColorSize2Tpl.INSTANCE);
        addElementTemplate(ColorSize3Tpl.INSTANCE);
        // A FIXLEN_1 placeholder separates the third size field from the red value.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(ColorValueRGBRedTpl.INSTANCE);
        addElementTemplate(ColorValueRGBGreenTpl.INSTANCE);
        addElementTemplate(ColorValueRGBBlueTpl.INSTANCE);

    }


    @Override
    public RichRecord instantiate(L2ParentElement parentElement) {
        return new Triplet(parentElement, this);
    }
}
