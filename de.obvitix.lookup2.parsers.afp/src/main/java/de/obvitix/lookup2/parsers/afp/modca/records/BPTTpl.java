/*
 * Template for the "Begin Presentation Text Object" structured field. The constructor sets the SF
 * length handling and the identifier check, constitute() registers the child element templates,
 * and instantiate() yields BPT records, which choose their text object type after reading.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PTdoNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BPTTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BPTTpl extends RichRecordTpl {

/**
 * This single shared template is created when the class initialises.
 */
public static final BPTTpl INSTANCE= new BPTTpl();

public BPTTpl() {
    super("BPT", "Begin Presentation Text Object",Icons.SF.getImage(),(L2RichLengthTpl) SFLengthTpl.INSTANCE);
    // The check receives the type-ID field template, the index 2 and this record's identifier.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,
            ValueFactory.createValue(0xD3_A89B)));
}

public void constitute() {
    // The introducer is lazy; the name field, triplet container and padding are added with the
    // flag false.
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    addElementTemplate(BSF_PTdoNameTpl.INSTANCE, false);
    addElementTemplate(BPTTripletContainerTpl.INSTANCE, false);
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
}

@Override
public RichRecord instantiate(L2ParentElement parent) {
    // Returns a new BPT bound to this template and the given parent.
    return new BPT(parent, this);
}
}
