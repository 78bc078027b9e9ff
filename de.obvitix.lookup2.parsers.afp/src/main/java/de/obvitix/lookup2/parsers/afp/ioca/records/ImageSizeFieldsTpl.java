/*
 * Defines the hidden body of the Image Size record. It holds five fields in fixed order: UBASE,
 * HRESOL, VRESOL, HSIZE and VSIZE. The length comes from Constants.IOCA_SDF_LENGTH. ImageSizeTpl
 * adds this INSTANCE after its field code.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.HRESOLTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.HSIZETpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.UBASETpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.VRESOLTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.VSIZETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class ImageSizeFieldsTpl extends RichRecordTpl {

    public static final ImageSizeFieldsTpl INSTANCE = new ImageSizeFieldsTpl();

    public ImageSizeFieldsTpl() {

        super("Image Size", null, Icons.IOCA_SDF.getImage(), (L2RichLengthTpl) Constants.IOCA_SDF_LENGTH);

        // Only this body is hidden; ImageSizeTpl shares the "Image Size" name and stays visible.
        setVisible(false);
    }

    public void constitute() {

        // All five children use the one-argument addElementTemplate, unlike the false-flagged
        // entries in the IDE Structure and Image Encoding bodies.
        addElementTemplate(UBASETpl.INSTANCE);

        // The two resolution fields come before the two size fields, and each pair is listed
        // horizontal first, so reordering these lines changes which template comes where.
        addElementTemplate(HRESOLTpl.INSTANCE);

        addElementTemplate(VRESOLTpl.INSTANCE);

        addElementTemplate(HSIZETpl.INSTANCE);

        addElementTemplate(VSIZETpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {

        return new RichRecord(parent, this);
    }
}
