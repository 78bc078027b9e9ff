/*
 * Describes the hidden body of the RGB "Set Process Color" record, sized by
 * Constants.GOCA_DO_LENGTH. It holds ten templates in the same shape as the CIELAB body:
 * placeholder, color space, placeholder, three sizes, placeholder, then red, green and blue
 * values.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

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

public class GSPCOL_RGBFieldsTpl extends RichRecordTpl {
    
    public static final GSPCOL_RGBFieldsTpl INSTANCE = new GSPCOL_RGBFieldsTpl();
    
    public GSPCOL_RGBFieldsTpl() {
        super("GSPCOL", "Set Process Color", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
        // Marked not visible; it shares the name and label of the outer "Set Process Color"
        // templates.
        setVisible(false);
    }
    
    public void constitute() {
        addElementTemplate(PlaceholderTpl.FIXLEN_1);

        addElementTemplate(ColorSpaceTpl.INSTANCE);
        
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);

        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addElementTemplate(ColorSize2Tpl.INSTANCE);
        addElementTemplate(ColorSize3Tpl.INSTANCE);
        
        // Three sizes plus FIXLEN_1 total four, as in every other variant body.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);

        // Unlike the CIELAB body, all three values use the one-argument addElementTemplate.
        addElementTemplate(ColorValueRGBRedTpl.INSTANCE);
        addElementTemplate(ColorValueRGBGreenTpl.INSTANCE);
        addElementTemplate(ColorValueRGBBlueTpl.INSTANCE);
    }
    
    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }
}
