/*
 * Defines how an End Resource Environment Group structured field is recognized and laid out, and
 * builds ESG records from it. The constructor registers the id, label, icon, length template and
 * identifier check. constitute orders the introducer, the group name field and the padding.
 * instantiate returns an ESG, which does not override afterRead, so reading one runs only
 * EndRecord's name extraction.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_REGNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Template for the End Resource Environment Group (ESG) structured field.
 *
 */
public class ESGTpl extends RichRecordTpl {

    /**
     * SF template instance.
     */
    public static final ESGTpl INSTANCE = new ESGTpl();

    /**
     * C'tor.
     */
    public ESGTpl() {
        // The id "ESG" becomes the prefix of the label that EndRecord builds.
        super("ESG", "End Resource Environment Group", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

        // structured field identifier 0xD3A9D9
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13871577))));
    }

    public void constitute() {
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);

        // ESG.getNameFieldClass returns this template's class, so EndRecord reads the short name
        // from this element.
        addElementTemplate(BSF_REGNameTpl.INSTANCE, false);
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }

    /**
     * Each call returns a new ESG bound to this shared template instance.
     */
    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        return new ESG(parentElement, this);
    }

}
