/*
 * Defines the layout of the "BIM" structured-field record and creates BIM records from it. The
 * constructor fixes the label, description, icon and SF length template and adds a type-ID check.
 * constitute lists the element templates, and instantiate pairs each new BIM with this template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_IdoNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BIMTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BIMTpl extends RichRecordTpl {

    public static final BIMTpl INSTANCE = new BIMTpl();

    public BIMTpl() {
        super("BIM", "Begin Image Object", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
        // Same check shape as the other begin templates; only the expected value 0xD3A8FB
        // distinguishes this record type.
        addCheck(new CheckSFIDMatch(0x02, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8FB)));
    }

    public void constitute() {
        // Element order is introducer, IdoName field, BIM triplet container, padding; the last
        // three are all registered with false.
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        addElementTemplate(BSF_IdoNameTpl.INSTANCE, false);
        addElementTemplate(BIMTripletContainerTpl.INSTANCE, false);
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent) {
        return new BIM(parent, this);
    }
}
