/*
 * Describes the hidden arc-parameter defaults record chosen when SCDMask matches 0xD000, carrying
 * GSAPP, GSAPQ and GSAPS. The constructor sets the label, icon, length rule and mask check;
 * constitute adds the fields, and instantiate wraps each occurrence in a RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPPTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPQTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSAPSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDArcParametersD000Tpl extends RichRecordTpl {

    public static final SCDArcParametersD000Tpl INSTANCE = new SCDArcParametersD000Tpl();

    public SCDArcParametersD000Tpl() {
        super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);

        setVisible(false);

        // 0xD000 = 0x8000 + 0x4000 + 0x1000, so GSAPP, GSAPQ and GSAPS are present and GSAPR, tied
        // to 0x2000, is left out.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xD000)));
    }

    public void constitute() {
        addElementTemplate(GSAPPTpl.INSTANCE);
        addElementTemplate(GSAPQTpl.INSTANCE);
        // GSAPS stays last even though GSAPR is absent; the fields keep the order of their bits.
        addElementTemplate(GSAPSTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
