/*
 * Defines the layout of the "BOC" structured-field record and produces BOC records. The
 * constructor sets the label, description, icon and SF length template and adds a type-ID check.
 * constitute registers the elements, and instantiate creates a BOC, whose afterRead chooses
 * between a metadata object and a data resource.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_ObjCNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BOCTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BOCTpl extends RichRecordTpl {

    public static final BOCTpl INSTANCE = new BOCTpl();

    public BOCTpl() {
        super("BOC", "Begin Object Container", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
        // Expected type ID 0xD3A892, checked the same way as in the other begin templates.
        addCheck(new CheckSFIDMatch(0x02, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A892)));
    }

    public void constitute() {
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        // Both the name field and the triplet container use the one-argument overload here; only
        // padding passes false.
        addElementTemplate(BSF_ObjCNameTpl.INSTANCE);
        addElementTemplate(BOCTripletContainerTpl.INSTANCE);
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {
        return new BOC(parent, this);
    }
}
