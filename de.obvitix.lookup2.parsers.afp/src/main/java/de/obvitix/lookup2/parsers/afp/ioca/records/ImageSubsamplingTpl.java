/*
 * Template for the Image Subsampling record. It has an ExtendedFieldCodeTpl element checked
 * against 0xFECE, followed by the hidden ImageSubsamplingFieldsTpl body. The outer length comes
 * from InnerLengthTpl, and instantiate wraps each occurrence in a RichRecord.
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

public class ImageSubsamplingTpl extends RichRecordTpl {

    public static final ImageSubsamplingTpl INSTANCE = new ImageSubsamplingTpl();

    public ImageSubsamplingTpl() {

        super("Image Subsampling", null, Icons.IOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);

        // 0xFECE exceeds 0xFF, so the extended field-code template is used, as in ImageDataTpl
        // with 0xFE92.
        addCheck(new CheckFieldMatch(ExtendedFieldCodeTpl.INSTANCE, ValueFactory.createValue(0xFECE)));
    }

    public void constitute() {

        // The extended code is registered first, and the check refers to this same singleton, so
        // the two must change together.
        addElementTemplate(ExtendedFieldCodeTpl.INSTANCE);

        addElementTemplate(ImageSubsamplingFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {

        return new RichRecord(parent, this);
    }
}
