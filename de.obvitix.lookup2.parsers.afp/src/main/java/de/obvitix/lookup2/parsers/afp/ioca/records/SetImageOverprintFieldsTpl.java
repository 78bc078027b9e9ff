/*
 * Hidden body of the set image overprint record: a FIXLEN_2 placeholder followed by an OVPSTGS
 * field, sized by Constants.IOCA_SDF_LENGTH. SetImageOverprintTpl adds it after the field code.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.OVPSTGSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SetImageOverprintFieldsTpl extends RichRecordTpl {

    public static final SetImageOverprintFieldsTpl INSTANCE = new SetImageOverprintFieldsTpl();

    public SetImageOverprintFieldsTpl() {
        super("Set Image Overprint", null,
                Icons.IOCA_SDF.getImage(),
                (L2RichLengthTpl) Constants.IOCA_SDF_LENGTH);
        setVisible(false);
    }

    public void constitute() {
        // Unlike the placeholders added lazily in the other bodies, this one is added with
        // addElementTemplate.
        addElementTemplate(PlaceholderTpl.FIXLEN_2);
        addElementTemplate(OVPSTGSTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        return new RichRecord(parentElement, this);
    }
}
