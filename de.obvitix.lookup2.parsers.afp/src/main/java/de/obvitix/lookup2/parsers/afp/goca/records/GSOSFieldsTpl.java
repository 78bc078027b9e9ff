/*
 * Describes the hidden body of the "Set Overprint Settings" record: a FIXLEN_2 placeholder
 * followed by the OVPSTGS field, sized by Constants.GOCA_DO_LENGTH. GSOSTpl registers it as its
 * second child, after the order code.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OVPSTGSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSOSFieldsTpl extends RichRecordTpl {
    
    public static final GSOSFieldsTpl INSTANCE = new GSOSFieldsTpl();
    
    public GSOSFieldsTpl() {
        super("GSOS", "Set Overprint Settings", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
        
        // Marked not visible; it carries the same name and label as GSOSTpl, which wraps it.
        setVisible(false);
    }
    
    public void constitute() {
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
        
        addElementTemplate(OVPSTGSTpl.INSTANCE);
    }
    
    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }
}
