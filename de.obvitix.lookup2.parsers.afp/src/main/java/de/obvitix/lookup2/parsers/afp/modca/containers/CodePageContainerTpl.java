/*
 * Defines the code page group as a singleton template that is recognised via an SF type ID check,
 * sized by inner length, bold-decorated and marked for metadata traversal. constitute() declares
 * which child records may appear but assigns no positionPattern, so no child order is set here.
 * instantiate() returns a CodePageContainer that is labelled from its BCP child.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.foca.records.BCPTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.CPCTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.CPDTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.CPITpl;
import de.obvitix.lookup2.parsers.afp.foca.records.ECPTpl;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class CodePageContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    public static final CodePageContainerTpl INSTANCE = new CodePageContainerTpl();

    public CodePageContainerTpl() {
        super("Code Page", null, Icons.SF_GROUP.getImage(), InnerLengthTpl.INSTANCE);
        // Recognition requires the check on position 2 to match this template's own SF type
        // constant.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A887)));
        this.setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * Declares only the set of permitted children; unlike the active environment group, no
     * sequence is imposed by this class.
     */
    public void constitute() {
        addElementTemplate(BCPTpl.INSTANCE);
        addElementTemplate(CPDTpl.INSTANCE);
        addElementTemplate(CPCTpl.INSTANCE);
        // CPI is the only child registered through addLazyElementTemplate; all the other children
        // here use addElementTemplate.
        addLazyElementTemplate(CPITpl.INSTANCE);
        addElementTemplate(NOPTpl.INSTANCE);
        addElementTemplate(ECPTpl.INSTANCE);
        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        return new CodePageContainer(parentElement, this);
    }
}
