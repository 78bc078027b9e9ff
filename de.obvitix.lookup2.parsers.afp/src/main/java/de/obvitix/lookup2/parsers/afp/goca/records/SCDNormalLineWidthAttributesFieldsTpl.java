/*
 * Hidden body of the normal-line-width defaults record, nested under
 * SCDNormalLineWidthAttributesTpl, made of a lazily added set field, the line-width attribute
 * mask, the flags and the NORMLW field. It mirrors the marker-attributes body and also uses
 * GOCA_DO_LENGTH for its length, but ends in a single field template instead of a data selection.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.NORMLWTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDFLAGSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDNormalLineWidthAttributeMaskTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SCDNormalLineWidthAttributesFieldsTpl extends RichRecordTpl {

    public static final SCDNormalLineWidthAttributesFieldsTpl INSTANCE = new SCDNormalLineWidthAttributesFieldsTpl();

    public SCDNormalLineWidthAttributesFieldsTpl() {
        super("Defaults (Normal Line Width)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
        setVisible(false);
    }
    
    public void constitute() {
        addLazyElementTemplate(SCDSetTpl.INSTANCE);
        addElementTemplate(SCDNormalLineWidthAttributeMaskTpl.INSTANCE);
        addElementTemplate(SCDFLAGSTpl.INSTANCE);
        // NORMLW is the only template in these records added with the extra false argument; the
        // other bodies pass just the template.
        addElementTemplate(NORMLWTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
