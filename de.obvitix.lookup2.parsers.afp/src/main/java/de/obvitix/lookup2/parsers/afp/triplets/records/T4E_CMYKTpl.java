/*
 * Describes the layout of an X'4E' triplet whose color space value is X'04' and turns each match
 * into a plain Triplet record. The constructor sets the label, icon and the shared triplet length
 * template, then adds two field-match checks. constitute registers the field templates, and
 * instantiate wraps a parsed occurrence. The RGB, highlight and OCA templates in this package
 * carry the same ID check and differ only in the color space value they demand, so the second
 * check is what tells them apart.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize4Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKBlackTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKCyanTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKMagentaTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKYellowTpl;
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
 * Color Specification (CMYK)
 * <ol>
 * <li>Color Space X'04' CMYK</li>
 * <li>Colour sizes of the four components</li>
 * <li>Cyan, Magenta, Yellow, Black</li>
 * </ol>
 */
public class T4E_CMYKTpl extends RichRecordTpl {
    /**
     * Single shared instance; both checks are added when the class initialises, before any caller
     * can reach it.
     */
    public static final T4E_CMYKTpl INSTANCE = new T4E_CMYKTpl();

    public T4E_CMYKTpl() {
        super("[4E]", "Color Specification Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Requires triplet ID 0x4E, a test the RGB, highlight and OCA variants pass as well.
        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x4E)));
        // Requires color space 0x04, so an X'4E' triplet of another color space fails this
        // template and is left to its own variant.
        addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x04)));
    }


    /**
     * Registration order follows the class comment: ID, a placeholder, color space, a FIXLEN_4
     * placeholder, four component sizes, then the cyan, magenta, yellow and black values.
     */
    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(ColorSpaceTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addElementTemplate(ColorSize2Tpl.INSTANCE);
        addElementTemplate(ColorSize3Tpl.INSTANCE);
        addElementTemplate(ColorSize4Tpl.INSTANCE);
        addElementTemplate(ColorValueCMYKCyanTpl.INSTANCE);
        addElementTemplate(ColorValueCMYKMagentaTpl.INSTANCE);
        addElementTemplate(ColorValueCMYKYellowTpl.INSTANCE);
        addElementTemplate(ColorValueCMYKBlackTpl.INSTANCE);

    }


    @Override
    public RichRecord instantiate(L2ParentElement parentElement) {
        return new Triplet(parentElement, this);
    }
}
