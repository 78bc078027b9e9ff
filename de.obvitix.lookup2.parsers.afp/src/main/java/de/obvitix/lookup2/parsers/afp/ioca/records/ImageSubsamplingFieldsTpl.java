/*
 * Defines the hidden body of the Image Subsampling record. Its only child is an
 * ImageSubsamplingRGContainerTpl, added with a false flag. It uses Constants.IOCA_SDF_EXT_LENGTH,
 * like the Image Data body, and sits under an extended-field-code parent.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.containers.ImageSubsamplingRGContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class ImageSubsamplingFieldsTpl extends RichRecordTpl {

    public static final ImageSubsamplingFieldsTpl INSTANCE = new ImageSubsamplingFieldsTpl();

    public ImageSubsamplingFieldsTpl() {

        // The EXT length template matches the ExtendedFieldCodeTpl used by ImageSubsamplingTpl, as
        // with ImageDataFieldsTpl.
        super("Image Subsampling", null, Icons.IOCA_SDF.getImage(), (L2RichLengthTpl) Constants.IOCA_SDF_EXT_LENGTH);

        setVisible(false);
    }

    public void constitute() {

        // The only child here is a container template from the containers package, not a field,
        // and it is the only child passed false.
        addElementTemplate(ImageSubsamplingRGContainerTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {

        return new RichRecord(parent, this);
    }
}
