/*
 * Hidden body of the bilevel image color record: an AREA field, a lazily added FIXLEN_1
 * placeholder and an OCA color value, sized by Constants.IOCA_SDF_LENGTH. SetBilevelImageColorTpl
 * adds it after the field code. Unlike the SEBIC bodies it has no color-space field, but it uses
 * ColorValueOcaTpl just as SEBIC_OCAFieldsTpl does.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.AREATpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SetBilevelImageColorFieldsTpl extends RichRecordTpl {

    public static final SetBilevelImageColorFieldsTpl INSTANCE = new SetBilevelImageColorFieldsTpl();

    public SetBilevelImageColorFieldsTpl() {
        super("Bilevel Image Color", null,
                Icons.IOCA_SDF.getImage(),
                (L2RichLengthTpl) Constants.IOCA_SDF_LENGTH);
        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(AREATpl.INSTANCE);
        // The placeholder separates the AREA field from the color value.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(ColorValueOcaTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        return new RichRecord(parentElement, this);
    }
}
