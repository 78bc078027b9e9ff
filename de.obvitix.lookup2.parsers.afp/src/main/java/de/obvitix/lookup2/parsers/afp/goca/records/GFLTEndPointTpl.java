/*
 * Describes a fillet end point as a record of fixed length four holding an X position field
 * followed by a Y position field. Its instantiate method creates GFLTEndPoint objects, which
 * number themselves in their labels.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class GFLTEndPointTpl extends RichRecordTpl {
    
    /**
     * One shared template instance is referenced by containers rather than built per record.
     */
    public static final GFLTEndPointTpl INSTANCE = new GFLTEndPointTpl();

    public GFLTEndPointTpl() {
        // The fixed length means the record's size is not read from the data, unlike the
        // inner-length records elsewhere in this package.
        super("EP", "End Point", Icons.GOCA_SDF.getImage(), FixedLengthTpl.LENGTH_4);
    }

    public void constitute() {
        addElementTemplate(XPOSTpl.INSTANCE);
        addElementTemplate(YPOSTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // Returns the numbered record subclass instead of a plain RichRecord, which gives each end
        // point its positional label.
        return new GFLTEndPoint(parent, this);
    }
    
    
}
