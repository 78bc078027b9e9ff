/*
 * Template for a hidden marker-attributes defaults record selected when the SCDMask variable
 * matches 0x5900, listing cell width, cell height, precision, GSMSLCID and MCPT fields. Its mask
 * value is 0x5100 | 0x5800, and its five fields are the 0x5800 list with the MCPT field of the
 * 0x5100 list appended.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.MCPTTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDMarkerAttributes5900Tpl extends RichRecordTpl {

    public static final SCDMarkerAttributes5900Tpl INSTANCE = new SCDMarkerAttributes5900Tpl();

    public SCDMarkerAttributes5900Tpl() {
        super("Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        setVisible(false);
        // 0x5900 differs from 0x5100 by the 0x0800 bit, and the layout differs from the 0x5100 one
        // by the added GSMSLCID field.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x5900)));
    }
    
    public void constitute() {
        addElementTemplate(CELLWITpl.INSTANCE);
        addElementTemplate(CELLHITpl.INSTANCE);
        addElementTemplate(PRECTpl.INSTANCE);
        // GSMSLCID sits before MCPT here, unlike the 0x5100 layout where MCPT directly follows
        // precision.
        addElementTemplate(GSMSLCIDTpl.INSTANCE);
        addElementTemplate(MCPTTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
