/*
 * Template for the Image Data record. It has an ExtendedFieldCodeTpl element checked against
 * 0xFE92, followed by the hidden ImageDataFieldsTpl body. Its own length comes from
 * InnerLengthTpl. instantiate wraps each occurrence in a RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.ExtendedFieldCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ImageDataTpl extends RichRecordTpl {

    public static final ImageDataTpl INSTANCE = new ImageDataTpl();

    public ImageDataTpl() {

        super("Image Data", null, Icons.IOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);

        // Uses ExtendedFieldCodeTpl, not FieldCodeTpl, because 0xFE92 exceeds 0xFF, unlike the
        // 0x94 to 0x9B and 0xF7 codes matched by the plain field-code records.
        addCheck(new CheckFieldMatch(ExtendedFieldCodeTpl.INSTANCE, ValueFactory.createValue(0xFE92)));
    }

    public void constitute() {

        // The extended code is registered first, and the check above refers to that same
        // singleton; swapping one without the other breaks the match.
        addElementTemplate(ExtendedFieldCodeTpl.INSTANCE);

        addElementTemplate(ImageDataFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {

        return new RichRecord(parent, this);
    }
}
