/*
 * Template for the IDE Structure record. It has a FieldCodeTpl element checked against 0x9B,
 * followed by the hidden IDEStructureFieldsTpl body. The outer length comes from InnerLengthTpl.
 * instantiate produces one RichRecord per occurrence under the given parent.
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

public class IDEStructureTpl extends RichRecordTpl {

    public static final IDEStructureTpl INSTANCE = new IDEStructureTpl();

    public IDEStructureTpl() {

        super("IDE Structure", null, Icons.IOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);

        // The value 0x9B is the only thing that sets this template apart from the other
        // FieldCodeTpl-based records here, which share the same check pattern with their own
        // codes.
        addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0x0000009B)));
    }

    public void constitute() {

        // The field code goes first so that the body, with its flags, format and sizes, follows it
        // in the child list.
        addElementTemplate(FieldCodeTpl.INSTANCE);

        addElementTemplate(IDEStructureFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {

        return new RichRecord(parent, this);
    }
}
