/*
 * Describes the hidden body of the OCA "Set Process Color" record, sized by
 * Constants.GOCA_DO_LENGTH and registered by GSPCOL_OCATpl after the order code. It holds six
 * templates: placeholder, color space, placeholder, one size, placeholder, and a single color
 * value.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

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

public class GSPCOL_OCAFieldsTpl extends RichRecordTpl {
    
    public static final GSPCOL_OCAFieldsTpl INSTANCE = new GSPCOL_OCAFieldsTpl();
    
    public GSPCOL_OCAFieldsTpl() {
        super("GSPCOL", "Set Process Color", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
        
        setVisible(false);
    }
    
    public void constitute() {
        addElementTemplate(PlaceholderTpl.FIXLEN_1);

        addElementTemplate(ColorSpaceTpl.INSTANCE);
        
        // Added lazily, unlike the leading FIXLEN_1 placeholder.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);

        addElementTemplate(ColorSize1Tpl.INSTANCE);
        
        // One size plus FIXLEN_3 total four, as four sizes alone do in the CMYK body.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);

        addElementTemplate(ColorValueOcaTpl.INSTANCE);
    }
    
    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }
}
