/*
 * Top-level template for the marker-attributes defaults record. It is accepted when the SDFIdTpl
 * field matches 0x21 and the SCDSetTpl field matches 0x03, and its layout is the order code
 * followed by the hidden SCDMarkerAttributesFieldsTpl body. Unlike the nested templates it stays
 * visible and builds a RichRecordContext.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SDFIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDMarkerAttributesTpl extends RichRecordTpl {

    public static final SCDMarkerAttributesTpl INSTANCE = new SCDMarkerAttributesTpl();

    public SCDMarkerAttributesTpl() {
        super("Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        addCheck(new CheckFieldMatch(SDFIdTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x21))));
        // The normal-line-width template uses the same SDF id 0x21 check and differs only by
        // expecting 0x11 in this SCDSetTpl check.
        addCheck(new CheckFieldMatch(2, SCDSetTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x03))));
    }

    public void constitute() {
        addElementTemplate(OrderCodeTpl.INSTANCE);
        addElementTemplate(SCDMarkerAttributesFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecordContext(parent, this);
    }

}
