/*
 * Defines the hidden body of the Image Data record, holding one DATATpl field. It uses
 * Constants.IOCA_SDF_EXT_LENGTH rather than IOCA_SDF_LENGTH, matching its parent ImageDataTpl,
 * which begins with an ExtendedFieldCodeTpl.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.DATATpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class ImageDataFieldsTpl extends RichRecordTpl {

    public static final ImageDataFieldsTpl INSTANCE = new ImageDataFieldsTpl();

    public ImageDataFieldsTpl() {

        // The EXT length template pairs with the extended field code; the bodies under plain
        // FieldCodeTpl records use IOCA_SDF_LENGTH instead.
        super("Image Data", null, Icons.IOCA_SDF.getImage(), (L2RichLengthTpl) Constants.IOCA_SDF_EXT_LENGTH);

        setVisible(false);
    }

    public void constitute() {

        // DATA is the sole child, so everything this body covers is handed to that one field.
        addElementTemplate(DATATpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {

        return new RichRecord(parent, this);
    }
}
