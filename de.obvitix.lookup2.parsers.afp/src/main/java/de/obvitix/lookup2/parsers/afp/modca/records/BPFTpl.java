/*
 * Describes how a "Begin Print File" structured field is recognised and laid out. The constructor
 * sets its length handling and identifier check, constitute() registers the child element
 * templates, and instantiate() turns each match into a BPF record.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PFNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BPFTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BPFTpl extends RichRecordTpl {

/**
 * A single shared template is built when the class initialises; every template class in this
 * package follows the same pattern.
 */
public static final BPFTpl INSTANCE= new BPFTpl();
    
    public BPFTpl() {
    	super("BPF", "Begin Print File",Icons.SF.getImage(),(L2RichLengthTpl) SFLengthTpl.INSTANCE);
    	// The check is given the type-ID field template, the index 2 and this record's identifier
    	// constant.
    	addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,
    			ValueFactory.createValue(0xD3_A8_A5)));
    }

    public void constitute() {
        // Only the introducer uses the lazy variant; the name field, triplet container and padding
        // that follow are all added with the flag false.
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        addElementTemplate(BSF_PFNameTpl.INSTANCE, false);
        addElementTemplate(BPFTripletContainerTpl.INSTANCE, false);
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // Each call yields a new BPF bound to this template and to the given parent.
        return new BPF(parent, this);
    }
}
