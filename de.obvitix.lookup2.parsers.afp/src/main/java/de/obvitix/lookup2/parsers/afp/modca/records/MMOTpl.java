/*
 * Describes the Map Medium Overlay structured field. It is recognised by checking the
 * structured-field type ID against 0xD3B1DF. Its layout is the introducer, a repeating-group
 * length field, a FIXLEN_3 placeholder and a container of MMO repeating groups. It is built as a
 * generic RichAFPRecord, while each group element does the overlay mapping.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.MMORGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMORGLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MMOTpl extends RichRecordTpl {

    /**
     * Shared instance referenced where the MMO structured field is expected.
     */
    public static final MMOTpl INSTANCE = new MMOTpl();

    public MMOTpl() {
        super("MMO", "Map Medium Overlay", //$NON-NLS-1$ //$NON-NLS-2$
                Icons.SF.getImage(), (L2RichLengthTpl)SFLengthTpl.INSTANCE);
        // The structured-field type ID must match 0xD3B1DF for this template to be chosen.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xd3b1df)));
    }

    /**
     * MMORGLengthTpl comes before the container, so the group length field is read before any
     * repeating group whose length expression uses MMORGLengthValue.
     */
    public void constitute() {
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        addElementTemplate(MMORGLengthTpl.INSTANCE);
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);
        addElementTemplate(MMORGContainerTpl.INSTANCE);
    }

    /**
     * A generic AFP record is used because the mappings are created by the MMORG elements inside
     * the container.
     */
    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichAFPRecord(parent, this);
    }

}
