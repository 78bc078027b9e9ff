/*
 * Defines the hidden body of the Image LUT-ID record, holding a single LUTIDTpl field. The length
 * comes from Constants.IOCA_SDF_LENGTH. ImageLUTIDTpl adds this shared INSTANCE after its field
 * code.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.LUTIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class ImageLUTIDFieldsTpl extends RichRecordTpl {

    public static final ImageLUTIDFieldsTpl INSTANCE = new ImageLUTIDFieldsTpl();

    public ImageLUTIDFieldsTpl() {

        super("Image LUT-ID", null, Icons.IOCA_SDF.getImage(), (L2RichLengthTpl) Constants.IOCA_SDF_LENGTH);

        // Hidden, while the visible parent ImageLUTIDTpl uses the same "Image LUT-ID" name.
        setVisible(false);
    }

    public void constitute() {

        // LUTID is the only child, added in the one-argument form.
        addElementTemplate(LUTIDTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {

        return new RichRecord(parent, this);
    }
}
