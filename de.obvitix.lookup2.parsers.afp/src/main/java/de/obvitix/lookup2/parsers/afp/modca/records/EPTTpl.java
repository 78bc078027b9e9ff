/*
 * Defines how an End Presentation Text Object structured field is recognized and laid out, and
 * builds EPT records from it. The constructor registers the short id, label, icon and shared
 * length template, plus a check against the field identifier. constitute sets the element order:
 * the introducer, the presentation text name, the triplet container and the padding. instantiate
 * ties each record read with this template to EPT, so EPT.afterRead runs on it.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PTdoNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.EPTTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Template for the End Presentation Text Object (EPT) structured field.
 *
 */
public class EPTTpl extends RichRecordTpl {

    /**
     * SF template instance.
     */
    public static final EPTTpl INSTANCE = new EPTTpl();

    /**
     * C'tor.
     */
    public EPTTpl() {
        // The id "EPT" is the prefix that EndRecord.getLabel puts before the short name.
        super("EPT", "End Presentation Text Object", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

        // structured field identifier 0xD3A99B
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13871515))));
    }

    public void constitute() {
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);

        // EPT.getNameFieldClass returns this template's class, so EndRecord reads the short name
        // from this element.
        addElementTemplate(BSF_PTdoNameTpl.INSTANCE, false);
        addElementTemplate(EPTTripletContainerTpl.INSTANCE, false);
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        return new EPT(parentElement, this);
    }

}
