/*
 * Describes the hidden body of the CIELAB "Set Process Color" record, sized by
 * Constants.GOCA_DO_LENGTH and registered by GSPCOL_CIELABTpl after the order code. It holds ten
 * templates: placeholder, color space, placeholder, three sizes, placeholder, then luminance and
 * two chroma values.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromATpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromBTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabLumTpl;
import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSPCOL_CIELABFieldsTpl extends RichRecordTpl {
    
    public static final GSPCOL_CIELABFieldsTpl INSTANCE = new GSPCOL_CIELABFieldsTpl();
    
    public GSPCOL_CIELABFieldsTpl() {
        super("GSPCOL", "Set Process Color", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
        
        setVisible(false);
    }
    
    public void constitute() {
        addElementTemplate(PlaceholderTpl.FIXLEN_1);

        addElementTemplate(ColorSpaceTpl.INSTANCE);
        
        // Added lazily, unlike the leading FIXLEN_1 placeholder.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);

        addElementTemplate(ColorSize1Tpl.INSTANCE);
        addElementTemplate(ColorSize2Tpl.INSTANCE);
        addElementTemplate(ColorSize3Tpl.INSTANCE);
        
        // Three sizes plus FIXLEN_1 total four, as in every variant body: CMYK pairs four sizes
        // with no placeholder, highlight two with FIXLEN_2, and OCA one with FIXLEN_3.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);

        addElementTemplate(ColorValueCIELabLumTpl.INSTANCE);
        // Both chroma templates pass false as a second argument, unlike the luminance template.
        addElementTemplate(ColorValueCIELabChromATpl.INSTANCE, false);
        addElementTemplate(ColorValueCIELabChromBTpl.INSTANCE, false);
    }
    
    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }
}
