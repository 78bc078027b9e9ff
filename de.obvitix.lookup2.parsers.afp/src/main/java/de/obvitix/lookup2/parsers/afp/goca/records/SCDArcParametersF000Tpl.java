/*
 * Gives the hidden arc-parameter defaults record used when SCDMask matches 0xF000, the case in
 * which all four fields are present. The constructor registers the mask check, constitute adds
 * GSAPP, GSAPQ, GSAPR and GSAPS in that order, and instantiate creates a RichRecord for each
 * occurrence.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPPTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPQTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPRTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDArcParametersF000Tpl extends RichRecordTpl {

    public static final SCDArcParametersF000Tpl INSTANCE = new SCDArcParametersF000Tpl();

    public SCDArcParametersF000Tpl() {
        super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        setVisible(false);

        // 0xF000 sets all four bits used in this family, 0x8000, 0x4000, 0x2000 and 0x1000, so
        // among these templates it is the only one that lists every field.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xF000)));
    }

    public void constitute() {
        addElementTemplate(GSAPPTpl.INSTANCE);
        addElementTemplate(GSAPQTpl.INSTANCE);
        addElementTemplate(GSAPRTpl.INSTANCE);
        // The fields follow the descending order of their bits, so every subset template above is
        // this list with some entries dropped.
        addElementTemplate(GSAPSTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
