/*
 * Defines the hidden body of the Image Encoding record. It holds COMPRID and RECID fields, plus a
 * BITORDR field added with a false flag. The length comes from Constants.IOCA_SDF_LENGTH.
 * ImageEncodingTpl adds this INSTANCE after its field code.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.BITORDRTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.COMPRIDTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.RECIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class ImageEncodingFieldsTpl extends RichRecordTpl {

    public static final ImageEncodingFieldsTpl INSTANCE = new ImageEncodingFieldsTpl();

    public ImageEncodingFieldsTpl() {

        super("Image Encoding", null, Icons.IOCA_SDF.getImage(), (L2RichLengthTpl) Constants.IOCA_SDF_LENGTH);

        // The parent ImageEncodingTpl carries the same name and stays visible, so only the parent
        // is shown.
        setVisible(false);
    }

    public void constitute() {

        // COMPRID and RECID use the one-argument form, so both are registered the same way.
        addElementTemplate(COMPRIDTpl.INSTANCE);

        addElementTemplate(RECIDTpl.INSTANCE);

        // BITORDR is the only child here that passes false, so it differs from the two fields
        // above only in that flag.
        addElementTemplate(BITORDRTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {

        return new RichRecord(parent, this);
    }
}
