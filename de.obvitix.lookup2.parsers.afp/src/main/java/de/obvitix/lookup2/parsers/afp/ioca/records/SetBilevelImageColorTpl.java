/*
 * Template for the bilevel image color record, matched when the field code equals 0xf6. It parses
 * that field code and then the hidden SetBilevelImageColorFieldsTpl body. It adds no check on the
 * body's content, only the field-code check.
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

public class SetBilevelImageColorTpl extends RichRecordTpl {

    public static final SetBilevelImageColorTpl INSTANCE = new SetBilevelImageColorTpl();

    public SetBilevelImageColorTpl() {
        super("Bilevel Image Color", null,
                Icons.IOCA_SDF.getImage(),
                (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        // 0xf6 sets this template apart from the SEBIC templates at 0xf4 and the overprint
        // template at 0xf8.
        addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0xf6)));
    }

    public void constitute() {
        addElementTemplate(FieldCodeTpl.INSTANCE);
        // The body comes after the field code.
        addElementTemplate(SetBilevelImageColorFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        return new RichRecord(parentElement, this);
    }
}
