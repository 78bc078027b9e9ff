/*
 * Describes the hidden body of the CMYK "Set Process Color" record, sized by
 * Constants.GOCA_DO_LENGTH and registered by GSPCOL_CMYKTpl after the order code. It holds eleven
 * templates: placeholder, color space, placeholder, four sizes, then cyan, magenta, yellow and
 * black values.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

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
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSPCOL_CMYKFieldsTpl extends RichRecordTpl {
    
    public static final GSPCOL_CMYKFieldsTpl INSTANCE = new GSPCOL_CMYKFieldsTpl();
    
    public GSPCOL_CMYKFieldsTpl() {
        super("GSPCOL", "Set Process Color", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
        
        setVisible(false);
    }
    
    public void constitute() {
        addElementTemplate(PlaceholderTpl.FIXLEN_1);

        addElementTemplate(ColorSpaceTpl.INSTANCE);
        
        // Added lazily, unlike the leading FIXLEN_1 placeholder; keep each call's kind when
        // editing.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);

        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addElementTemplate(ColorSize2Tpl.INSTANCE);
        addElementTemplate(ColorSize3Tpl.INSTANCE);
        // With four sizes no placeholder follows; the three-size variants add FIXLEN_1 at this
        // point and the two-size highlight variant adds FIXLEN_2.
        addElementTemplate(ColorSize4Tpl.INSTANCE);

        // Unlike the CIELAB and highlight bodies, every value template here uses the one-argument
        // addElementTemplate.
        addElementTemplate(ColorValueCMYKCyanTpl.INSTANCE);
        addElementTemplate(ColorValueCMYKMagentaTpl.INSTANCE);
        addElementTemplate(ColorValueCMYKYellowTpl.INSTANCE);
        addElementTemplate(ColorValueCMYKBlackTpl.INSTANCE);
    }
    
    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }
}
