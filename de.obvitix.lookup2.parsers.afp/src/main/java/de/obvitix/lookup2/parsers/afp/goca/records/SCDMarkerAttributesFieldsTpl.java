/*
 * Hidden body of the marker-attributes defaults record, nested under SCDMarkerAttributesTpl, made
 * of a set field, the marker-attributes mask, the flags and a data selection for the remaining
 * fields. Its length comes from the Constants.GOCA_DO_LENGTH template rather than the
 * remaining-length template the 0x5100, 0x5800 and 0x5900 variants use.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDFLAGSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDMarkerAttributesMaskTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.afp.goca.selections.SCDMarkerAttributesDataSelTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SCDMarkerAttributesFieldsTpl  extends RichRecordTpl {

    public static final SCDMarkerAttributesFieldsTpl INSTANCE = new SCDMarkerAttributesFieldsTpl();

    public SCDMarkerAttributesFieldsTpl() {
        super("Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
        setVisible(false);
    }
    
    public void constitute() {
        // The set field is added lazily, unlike the three templates after it; the parent
        // template's check on SCDSetTpl expects 0x03 for this record.
        addLazyElementTemplate(SCDSetTpl.INSTANCE);
        addElementTemplate(SCDMarkerAttributesMaskTpl.INSTANCE);
        addElementTemplate(SCDFLAGSTpl.INSTANCE);
        addElementTemplate(SCDMarkerAttributesDataSelTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }
    
}
