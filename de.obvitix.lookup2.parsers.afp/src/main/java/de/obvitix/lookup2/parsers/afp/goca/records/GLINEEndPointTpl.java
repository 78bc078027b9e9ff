/*
 * Describes a line end point as a fixed-length record of four holding an X position followed by a
 * Y position. It instantiates the numbered GLINEEndPoint record.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class GLINEEndPointTpl extends RichRecordTpl {
    
    public static final GLINEEndPointTpl INSTANCE = new GLINEEndPointTpl();

    public GLINEEndPointTpl() {
        // The length is fixed at four instead of being read from an inner length field.
        super("EP", "End Point", Icons.GOCA_SDF.getImage(), FixedLengthTpl.LENGTH_4);
    }

    public void constitute() {
        addElementTemplate(XPOSTpl.INSTANCE);
        addElementTemplate(YPOSTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // Choosing GLINEEndPoint here is what makes each end point's label numbered.
        return new GLINEEndPoint(parent, this);
    }
    
    
}
