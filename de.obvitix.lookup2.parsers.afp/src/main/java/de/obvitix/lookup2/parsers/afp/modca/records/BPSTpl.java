/*
 * Template for the "Begin Page Segment" structured field. The constructor sets the SF length
 * handling and the identifier check, constitute() registers the child element templates, and
 * instantiate() yields BPS records, which build a PageSegment after reading.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PsegNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BPSTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BPSTpl extends RichRecordTpl {

/**
 * This single shared template is created when the class initialises.
 */
public static final BPSTpl INSTANCE= new BPSTpl();

public BPSTpl() {
    super("BPS", "Begin Page Segment",Icons.SF.getImage(),(L2RichLengthTpl) SFLengthTpl.INSTANCE);
    // The underscore grouping differs from the BPF and BPG templates, but underscores in a Java
    // literal never change its value.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,
            ValueFactory.createValue(0xD3_A85F)));
}

public void constitute() {
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    // Unlike the other begin templates, the name field here uses the one-argument overload without
    // the false flag.
    addElementTemplate(BSF_PsegNameTpl.INSTANCE);
    addElementTemplate(BPSTripletContainerTpl.INSTANCE, false);
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
}

@Override
public RichRecord instantiate(L2ParentElement parent) {
    // Returns a new BPS bound to this template and the given parent.
    return new BPS(parent, this);
}
}
