/*
 * Template for the Image Encoding record. It has a FieldCodeTpl element checked against 0x95, then
 * the hidden ImageEncodingFieldsTpl body. Its length comes from InnerLengthTpl. instantiate
 * creates one RichRecord per call.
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

public class ImageEncodingTpl extends RichRecordTpl {

    public static final ImageEncodingTpl INSTANCE = new ImageEncodingTpl();

    public ImageEncodingTpl() {

        super("Image Encoding", null, Icons.IOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);

        // 0x95 distinguishes this record from its siblings, which use 0x94, 0x96, 0x97 and 0x9B
        // with the same FieldCodeTpl check.
        addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0x00000095)));
    }

    public void constitute() {

        // The order is code first, then body; the check refers to this same FieldCodeTpl
        // singleton.
        addElementTemplate(FieldCodeTpl.INSTANCE);

        addElementTemplate(ImageEncodingFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {

        return new RichRecord(parent, this);
    }
}
