/*
 * Describes the layout of an X'4E' triplet whose color space value is X'06' (highlight) and turns
 * each match into a plain Triplet record. It carries the same triplet ID check as the other X'4E'
 * templates, and the color space check keeps them apart. constitute registers two sizes, a
 * placeholder, the highlight number and a coverage value; only the coverage is registered with the
 * false flag.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightCoverageTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightNumberTpl;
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
 * Color Specification (Highlight)
 * <ol>
 * <li>Color Space X'06' Highlight</li>
 * <li>Colour sizes of the two components</li>
 * <li>Highlight Color Number, optional Highlight Color Coverage</li>
 * </ol>
 */
public class T4E_HLGHTTpl extends RichRecordTpl {
    public static final T4E_HLGHTTpl INSTANCE = new T4E_HLGHTTpl();

    public T4E_HLGHTTpl() {
        super("[4E]", "Color Specification Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Triplet ID 0x4E alone is shared with the CMYK, RGB and OCA variants.
        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(0x4E)));
        // Color space 0x06 is what selects this highlight layout over the other X'4E' templates.
        addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x06)));

    }


    /**
     * Unlike CMYK, only two component sizes follow the FIXLEN_4 placeholder, and a FIXLEN_2
     * placeholder sits before the highlight color number.
     */
    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(ColorSpaceTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addElementTemplate(ColorSize2Tpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
        addElementTemplate(ColorValueHighlightNumberTpl.INSTANCE);
        // The false flag is given only to the coverage value, the element the class comment marks
        // optional.
        addElementTemplate(ColorValueHighlightCoverageTpl.INSTANCE, false);
    }


    @Override
    public RichRecord instantiate(L2ParentElement parentElement) {
        return new Triplet(parentElement, this);
    }
}
