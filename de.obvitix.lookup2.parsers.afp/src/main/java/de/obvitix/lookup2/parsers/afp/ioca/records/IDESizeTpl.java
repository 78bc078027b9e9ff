/*
 * Template for the IDE Size record. It has a FieldCodeTpl element checked against 0x96, then the
 * hidden IDESizeFieldsTpl body. The outer record takes its length from InnerLengthTpl, while the
 * body uses Constants.IOCA_SDF_LENGTH.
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

public class IDESizeTpl extends RichRecordTpl {

    public static final IDESizeTpl INSTANCE = new IDESizeTpl();

    public IDESizeTpl() {

        super("IDE Size", null, Icons.IOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);

        // The check refers to the same FieldCodeTpl singleton that constitute adds first; changing
        // one without the other leaves the check aimed at an element absent from the record.
        addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0x00000096)));
    }

    public void constitute() {

        // The field code is registered ahead of the body, so it is the first child, and the IDESZ
        // field comes second.
        addElementTemplate(FieldCodeTpl.INSTANCE);

        addElementTemplate(IDESizeFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {

        return new RichRecord(parent, this);
    }
}
