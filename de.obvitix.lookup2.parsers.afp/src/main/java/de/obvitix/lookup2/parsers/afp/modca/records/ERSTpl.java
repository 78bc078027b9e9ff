/*
 * Defines how an End Resource structured field is recognized and laid out, and builds ERS records
 * from it. The constructor registers the id, label, icon, length template and identifier check.
 * constitute orders the introducer, the resource name field and the padding, with no triplet
 * container unlike the EPT and ERG templates. instantiate binds each record to ERS, which closes
 * the embedded resource.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_RSNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Template for the End Resource (ERS) structured field, which marks the end of
 * an embedded resource.
 *
 */
public class ERSTpl extends RichRecordTpl {

    /**
     * SF template instance.
     */
    public static final ERSTpl INSTANCE = new ERSTpl();

    /**
     * C'tor.
     */
    public ERSTpl() {
        // The id "ERS" becomes the prefix of the label that EndRecord builds.
        super("ERS", "End Resource", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

        // structured field identifier 0xD3A9CE
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13871566))));
    }

    public void constitute() {
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);

        // ERS.getNameFieldClass returns this template's class, so EndRecord takes the short name
        // from here.
        addElementTemplate(BSF_RSNameTpl.INSTANCE, false);
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        return new ERS(parentElement, this);
    }
}
