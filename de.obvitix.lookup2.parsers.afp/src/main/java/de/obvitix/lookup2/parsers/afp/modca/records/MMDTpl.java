/*
 * Describes the Map Media Destination structured field. It is recognised by checking the
 * structured-field type ID against 0xD3ABCD. It holds the introducer followed by a container of
 * MMD repeating groups and is built as a generic RichAFPRecord. The mapping work happens in each
 * repeating group element, not in this record.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.MMDRGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MMDTpl extends RichRecordTpl {

    /**
     * Shared instance referenced where the MMD structured field is expected.
     */
    public static final MMDTpl INSTANCE = new MMDTpl();

    public MMDTpl() {
        super("MMD", "Map Media Destination", //$NON-NLS-1$ //$NON-NLS-2$
                Icons.SF.getImage(), (L2RichLengthTpl)SFLengthTpl.INSTANCE);
        // The structured-field type ID must match 0xD3ABCD for this template to be chosen.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xd3abcd)));
    }

    /**
     * After the introducer the rest of the field is the repeating-group container; there is no
     * fixed header like the one in MMO.
     */
    public void constitute() {
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        addElementTemplate(MMDRGContainerTpl.INSTANCE);
    }

    /**
     * A generic AFP record is enough here because each repeating group creates its own mapping.
     */
    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichAFPRecord(parent, this);
    }

}
