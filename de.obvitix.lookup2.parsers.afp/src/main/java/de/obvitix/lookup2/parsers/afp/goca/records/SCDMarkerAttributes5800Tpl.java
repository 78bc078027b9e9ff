/*
 * Template for a hidden marker-attributes defaults record whose fields are cell width, cell
 * height, precision and the GSMSLCID field, selected by a check that the SCDMask variable matches
 * 0x5800. It shares the first three fields with the 0x5100 variant and puts GSMSLCID where that
 * variant has MCPT.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDMarkerAttributes5800Tpl extends RichRecordTpl {

    public static final SCDMarkerAttributes5800Tpl INSTANCE = new SCDMarkerAttributes5800Tpl();

    public SCDMarkerAttributes5800Tpl() {
        super("Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        setVisible(false);
        // The value 0x5800 ORed with the 0x5100 of the sibling template gives 0x5900, the variant
        // that lists both GSMSLCID and MCPT.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x5800)));
    }
    
    public void constitute() {
        addElementTemplate(CELLWITpl.INSTANCE);
        addElementTemplate(CELLHITpl.INSTANCE);
        addElementTemplate(PRECTpl.INSTANCE);
        // GSMSLCID takes the fourth slot that MCPT holds in the 0x5100 layout.
        addElementTemplate(GSMSLCIDTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
