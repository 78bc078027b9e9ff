/*
 * Template for the set image overprint record, matched when the field code equals 0xf8. It parses
 * that code and then the hidden SetImageOverprintFieldsTpl body, and InnerLengthTpl sizes the
 * record as a whole. Records come out as plain RichRecord instances.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SetImageOverprintTpl extends RichRecordTpl {

    public static final SetImageOverprintTpl INSTANCE = new SetImageOverprintTpl();

    public SetImageOverprintTpl() {
        super("Set Image Overprint", null,
                Icons.IOCA_SDF.getImage(),
                (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        // The field code is the only check, so the OVPSTGS content is not tested here.
        addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0xf8)));
    }

    public void constitute() {
        addElementTemplate(FieldCodeTpl.INSTANCE);
        // The body follows the field code, in the same arrangement as the other top-level
        // templates.
        addElementTemplate(SetImageOverprintFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        return new RichRecord(parentElement, this);
    }
}
