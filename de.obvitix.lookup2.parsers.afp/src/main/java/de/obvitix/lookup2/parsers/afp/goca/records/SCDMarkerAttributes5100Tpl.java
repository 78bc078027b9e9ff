/*
 * Template for a hidden marker-attributes defaults record holding cell width, cell height,
 * precision and marker-pattern fields, selected by a check that the SCDMask variable matches
 * 0x5100. Together with the 5800 and 5900 variants it forms a set where 0x5900 is the bitwise OR
 * of 0x5100 and 0x5800, and the 5900 layout carries the fields of both.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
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

public class SCDMarkerAttributes5100Tpl extends RichRecordTpl {

    public static final SCDMarkerAttributes5100Tpl INSTANCE = new SCDMarkerAttributes5100Tpl();

    public SCDMarkerAttributes5100Tpl() {
        super("Defaults (Marker Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        setVisible(false);
        // Only the tested value, 0x5100, and the field list set this template apart from the 5800
        // and 5900 ones.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x5100)));
    }
    
    public void constitute() {
        addElementTemplate(CELLWITpl.INSTANCE);
        addElementTemplate(CELLHITpl.INSTANCE);
        addElementTemplate(PRECTpl.INSTANCE);
        addElementTemplate(MCPTTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
