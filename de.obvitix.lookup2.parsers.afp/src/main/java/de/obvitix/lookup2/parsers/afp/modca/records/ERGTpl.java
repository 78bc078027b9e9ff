/*
 * Defines how an End Resource Group structured field is recognized and laid out, and builds ERG
 * records from it. The constructor registers the id, label, icon and shared length template, plus
 * a check against the field identifier. constitute orders the introducer, the resource group name
 * field, the ERG triplet container and the padding. instantiate binds each record to ERG, whose
 * afterRead closes the group and chooses the active form map.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_RGrpNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.ERGTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Template for the End Resource Group (ERG) structured field, which marks the
 * end of the resource group object.
 *
 */
public class ERGTpl extends RichRecordTpl {

    /**
     * SF template instance.
     */
    public static final ERGTpl INSTANCE = new ERGTpl();

    /**
     * C'tor.
     */
    public ERGTpl() {
        // The id "ERG" becomes the prefix of the record label built by EndRecord.
        super("ERG", "End Resource Group", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

        // structured field identifier 0xD3A9C6
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13871558))));
    }

    public void constitute() {
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);

        // ERG.getNameFieldClass returns this template's class, so the short name is read from this
        // element.
        addElementTemplate(BSF_RGrpNameTpl.INSTANCE, false);
        addElementTemplate(ERGTripletContainerTpl.INSTANCE, false);
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        return new ERG(parentElement, this);
    }
}
