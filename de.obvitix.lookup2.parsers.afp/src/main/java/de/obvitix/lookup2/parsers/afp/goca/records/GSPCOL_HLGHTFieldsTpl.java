/*
 * Describes the hidden body of the highlight "Set Process Color" record, sized by
 * Constants.GOCA_DO_LENGTH and registered by GSPCOL_HLGHTTpl after the order code. It holds nine
 * templates: placeholder, color space, placeholder, two sizes, placeholder, then a highlight
 * number and a coverage value.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightCoverageTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightNumberTpl;
import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSPCOL_HLGHTFieldsTpl extends RichRecordTpl {
    
    public static final GSPCOL_HLGHTFieldsTpl INSTANCE = new GSPCOL_HLGHTFieldsTpl();
    
    public GSPCOL_HLGHTFieldsTpl() {
        super("GSPCOL", "Set Process Color", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
        
        setVisible(false);
    }
    
    public void constitute() {
        addElementTemplate(PlaceholderTpl.FIXLEN_1);

        addElementTemplate(ColorSpaceTpl.INSTANCE);
        
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);

        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addElementTemplate(ColorSize2Tpl.INSTANCE);
        
        // Two sizes plus FIXLEN_2 total four, matching three plus FIXLEN_1 in the RGB and CIELAB
        // bodies and one plus FIXLEN_3 in the OCA body.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);

        addElementTemplate(ColorValueHighlightNumberTpl.INSTANCE);
        // Coverage passes false as a second argument, unlike the number template before it.
        addElementTemplate(ColorValueHighlightCoverageTpl.INSTANCE, false);
    }
    
    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }
}
