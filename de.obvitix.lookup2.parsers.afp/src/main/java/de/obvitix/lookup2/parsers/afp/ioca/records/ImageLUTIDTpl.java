/*
 * Template for the Image LUT-ID record. It has a FieldCodeTpl element checked against 0x97, then
 * the hidden ImageLUTIDFieldsTpl body. The outer length comes from InnerLengthTpl, and instantiate
 * wraps each occurrence in a RichRecord.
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

public class ImageLUTIDTpl extends RichRecordTpl {

    public static final ImageLUTIDTpl INSTANCE = new ImageLUTIDTpl();

    public ImageLUTIDTpl() {

        super("Image LUT-ID", null, Icons.IOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);

        // The value 0x97 sets this record apart from the siblings sharing the FieldCodeTpl check;
        // two records using the same value would both have checks for the same code.
        addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0x00000097)));
    }

    public void constitute() {

        // The field code is registered before the body, so the LUTID field is the second child.
        addElementTemplate(FieldCodeTpl.INSTANCE);

        addElementTemplate(ImageLUTIDFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {

        return new RichRecord(parent, this);
    }
}
