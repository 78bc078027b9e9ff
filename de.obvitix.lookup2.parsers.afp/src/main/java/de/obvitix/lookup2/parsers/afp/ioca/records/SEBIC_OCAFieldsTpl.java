/*
 * Lays out the body of the record matched by SEBIC_OCATpl. In order it holds a FIXLEN_1
 * placeholder, the color space, a lazily added FIXLEN_4 placeholder, one color-size field, a
 * lazily added FIXLEN_3 placeholder and an OCA color value. It is sized by
 * Constants.IOCA_SDF_LENGTH rather than InnerLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SEBIC_OCAFieldsTpl extends RichRecordTpl {

    /**
     * Single shared instance, added by SEBIC_OCATpl.constitute after the field code.
     */
    public static final SEBIC_OCAFieldsTpl INSTANCE = new SEBIC_OCAFieldsTpl();

    public SEBIC_OCAFieldsTpl() {
        super("Extended Bilevel Image Color", null,
                Icons.IOCA_SDF.getImage(),
                (L2RichLengthTpl) Constants.IOCA_SDF_LENGTH);
        // Marked not visible, unlike the outer SEBIC_OCATpl record that holds it.
        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(ColorSpaceTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        // Only one color-size field is listed here, against three in SEBIC_RGBFieldsTpl; a single
        // OCA color value follows.
        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);
        addElementTemplate(ColorValueOcaTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        // Returns a plain RichRecord, so its label is not numbered as in SamplingRatioRG.
        return new RichRecord(parentElement, this);
    }
}
