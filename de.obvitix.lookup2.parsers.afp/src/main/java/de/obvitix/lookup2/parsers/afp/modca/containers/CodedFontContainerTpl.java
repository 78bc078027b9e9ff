/*
 * Defines the coded font group as a singleton template that is recognised through an SF type ID
 * check, sized by inner length, bold-decorated and marked for metadata traversal. constitute()
 * lists the child records the group may contain without fixing their order, and instantiate()
 * yields a CodedFontContainer labelled from its BCF child.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.foca.records.BCFTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.CFCTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.CFITpl;
import de.obvitix.lookup2.parsers.afp.foca.records.ECFTpl;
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

public class CodedFontContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    public static final CodedFontContainerTpl INSTANCE = new CodedFontContainerTpl();

    public CodedFontContainerTpl() {
        super("Coded Font", null, Icons.SF_GROUP.getImage(), InnerLengthTpl.INSTANCE);
        // Acceptance depends on the check on position 2 matching this template's own SF type
        // constant.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A88A)));
        this.setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * Every child, CFI included, is registered with addElementTemplate, and no positionPattern is
     * assigned here.
     */
    public void constitute() {
        addElementTemplate(BCFTpl.INSTANCE);
        addElementTemplate(CFCTpl.INSTANCE);
        addElementTemplate(CFITpl.INSTANCE);
        addElementTemplate(NOPTpl.INSTANCE);
        addElementTemplate(ECFTpl.INSTANCE);
        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        // Returns the coded font specific node so that the label can include the BCF long name.
        return new CodedFontContainer(parentElement, this);
    }
}
