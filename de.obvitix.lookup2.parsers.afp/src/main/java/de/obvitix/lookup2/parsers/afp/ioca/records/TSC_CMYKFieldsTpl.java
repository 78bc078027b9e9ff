/*
 * Describes the hidden body of a CMYK tile set color entry: color space, a placeholder, four color
 * sizes, then the cyan, magenta, yellow and black values in that order. TSC_CMYKTpl adds this body
 * after the field code, once its color-space check has matched 0x04. It is the only body here with
 * no placeholder between the sizes and the values, because four sizes already fill the four slots
 * that the other bodies pad out.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize4Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKBlackTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKCyanTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKMagentaTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKYellowTpl;
import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class TSC_CMYKFieldsTpl extends RichRecordTpl {

    /**
     * Shared instance that TSC_CMYKTpl.constitute adds as its second child.
     */
    public static final TSC_CMYKFieldsTpl INSTANCE = new TSC_CMYKFieldsTpl();

    public TSC_CMYKFieldsTpl() {
        super("Tile Set Color", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_LENGTH);
        // The body is hidden and sized by Constants.IOCA_SDF_LENGTH, like every other Fields
        // template in this package.
        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(ColorSpaceTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);
        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addElementTemplate(ColorSize2Tpl.INSTANCE);
        addElementTemplate(ColorSize3Tpl.INSTANCE);
        // A fourth size is added where RGB and CIELAB add PlaceholderTpl.FIXLEN_1, so the slot
        // count stays at four.
        addElementTemplate(ColorSize4Tpl.INSTANCE);
        // All four color values use the one-argument form; no false flag is passed here.
        addElementTemplate(ColorValueCMYKCyanTpl.INSTANCE);
        addElementTemplate(ColorValueCMYKMagentaTpl.INSTANCE);
        addElementTemplate(ColorValueCMYKYellowTpl.INSTANCE);
        addElementTemplate(ColorValueCMYKBlackTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement) {
        // Each call builds a new record bound to this template and the given parent.
        return new RichRecord(parentElement, this);
    }

}
