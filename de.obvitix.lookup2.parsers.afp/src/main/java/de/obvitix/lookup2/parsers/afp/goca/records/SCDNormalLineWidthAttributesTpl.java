/*
 * Top-level template for the normal-line-width defaults record. It is accepted when the SDFIdTpl
 * field matches 0x21 and the SCDSetTpl field matches 0x11, and its layout is the order code
 * followed by the hidden SCDNormalLineWidthAttributesFieldsTpl body. Its shape matches
 * SCDMarkerAttributesTpl.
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

public class SCDNormalLineWidthAttributesTpl extends RichRecordTpl {
    
    public static final SCDNormalLineWidthAttributesTpl INSTANCE = new SCDNormalLineWidthAttributesTpl();
    
    public SCDNormalLineWidthAttributesTpl() {
        super("Defaults (Normal Line Width)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        addCheck(new CheckFieldMatch(SDFIdTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x21))));
        // 0x11 is the only value separating this record from the marker-attributes one, which
        // expects 0x03 here under the same 0x21 SDF id.
        addCheck(new CheckFieldMatch(2, SCDSetTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x11))));
    }

    public void constitute() {
        addElementTemplate(OrderCodeTpl.INSTANCE);
        addElementTemplate(SCDNormalLineWidthAttributesFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // Builds a RichRecordContext, as the marker-attributes top template does, while the nested
        // body template builds a plain RichRecord.
        return new RichRecordContext(parent, this);
    }

}
