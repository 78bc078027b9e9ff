/*
 * Lays out the body of the record matched by SEBIC_RGBTpl. It holds a FIXLEN_1 placeholder, the
 * color space and a lazily added FIXLEN_4 placeholder, then three color-size fields, a lazily
 * added FIXLEN_1 placeholder, and red, green and blue color values. Its sequence up to the
 * FIXLEN_4 placeholder is the same as in SEBIC_OCAFieldsTpl, so the color space sits at the same
 * place in both. It is sized by Constants.IOCA_SDF_LENGTH and marked not visible.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBBlueTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBGreenTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBRedTpl;
import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SEBIC_RGBFieldsTpl extends RichRecordTpl {

    public static final SEBIC_RGBFieldsTpl INSTANCE = new SEBIC_RGBFieldsTpl();

    public SEBIC_RGBFieldsTpl() {
        super("Extended Bilevel Image Color", null,
                Icons.IOCA_SDF.getImage(),
                (L2RichLengthTpl) Constants.IOCA_SDF_LENGTH);
        // Marked not visible; SEBIC_RGBTpl shows the record that holds it.
        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(ColorSpaceTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
        // All three sizes come before any color value, in the order 1, 2, 3.
        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addElementTemplate(ColorSize2Tpl.INSTANCE);
        addElementTemplate(ColorSize3Tpl.INSTANCE);
        // This is the same FIXLEN_1 placeholder template as at the start, but here it is added
        // lazily.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        // The color values follow in red, green, blue order.
        addElementTemplate(ColorValueRGBRedTpl.INSTANCE);
        addElementTemplate(ColorValueRGBGreenTpl.INSTANCE);
        addElementTemplate(ColorValueRGBBlueTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        return new RichRecord(parentElement, this);
    }
}
