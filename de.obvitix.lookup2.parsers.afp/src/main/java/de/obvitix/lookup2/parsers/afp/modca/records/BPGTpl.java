/*
 * Template for the "Begin Page" structured field. The constructor sets the shared SF length
 * handling and the identifier check, constitute() registers the child element templates, and
 * instantiate() produces BPG records, which then derive their label from the page-name field.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PageNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BPGTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BPGTpl extends RichRecordTpl {

/**
 * This single shared template is created when the class initialises.
 */
public static final BPGTpl INSTANCE= new BPGTpl();

public BPGTpl() {
    super("BPG", "Begin Page",Icons.SF.getImage(),(L2RichLengthTpl) SFLengthTpl.INSTANCE);
    // The identifier constant handed to the check is the only value that differs from the other
    // begin templates' checks.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,
            ValueFactory.createValue(0xD3_A8_AF)));
}

public void constitute() {
    // The introducer is lazy; the page name, triplet container and padding are added with the flag
    // false.
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    addElementTemplate(BSF_PageNameTpl.INSTANCE, false);
    addElementTemplate(BPGTripletContainerTpl.INSTANCE, false);
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
}

@Override
public RichRecord instantiate(L2ParentElement parent) {
    // Returns a new BPG bound to this template, so afterRead() on it later creates the
    // VariablePage.
    return new BPG(parent, this);
}
}
