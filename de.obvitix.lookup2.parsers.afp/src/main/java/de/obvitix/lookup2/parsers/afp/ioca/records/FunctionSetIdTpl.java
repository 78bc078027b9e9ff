/*
 * Describes the IOCA Function Set record as a template. It has a FieldCodeTpl element checked
 * against 0xF7, followed by the hidden FunctionSetIdFieldsTpl body. Its length is taken from
 * InnerLengthTpl. instantiate wraps each occurrence in a RichRecord tied to this template.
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

public class FunctionSetIdTpl extends RichRecordTpl {

    /**
     * INSTANCE is the shared template other records refer to; the public constructor still allows
     * building separate copies.
     */
    public static final FunctionSetIdTpl INSTANCE = new FunctionSetIdTpl();

    public FunctionSetIdTpl() {

        // The cast is checked at run time, so a length object that is not an L2RichLengthTpl would
        // make building INSTANCE fail during class initialisation.
        super("IOCA Function Set", null, Icons.IOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);

        // Pairs the FieldCodeTpl singleton with the value ValueFactory builds from 0xF7;
        // constitute must keep adding that same singleton, or the check names an element this
        // record never holds.
        addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0x000000F7)));
    }

    /**
     * Children are registered here and not in the constructor, so nothing is added until a caller
     * invokes constitute.
     */
    public void constitute() {

        addElementTemplate(FieldCodeTpl.INSTANCE);

        addElementTemplate(FunctionSetIdFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {

        return new RichRecord(parent, this);
    }
}
