/*
 * Template for a Resource Environment Group container. The constructor sets its label, icon,
 * inner-length rule, a structured-field ID check and a decorator. constitute registers the record
 * templates a child may be parsed with and the order they may come in. instantiate creates the
 * live ResourceEnvironmentGroupContainer for a parent element. Child templates and the pattern are
 * set in constitute rather than the constructor, so the other templates' INSTANCE fields are read
 * only when constitute is called.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.seq;
import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.templ;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BSGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.ESGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MDRTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MPOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PPOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ResourceEnvironmentGroupContainerTpl extends RichContainerTpl implements TraversableForMetadata{

    /**
     * Single shared template, created during class initialisation; constitute must still be called
     * on it separately.
     */
    public static final ResourceEnvironmentGroupContainerTpl INSTANCE = new ResourceEnvironmentGroupContainerTpl();

    public ResourceEnvironmentGroupContainerTpl() {
        super("Resource Environment Group", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        // Adds a check that compares the value read through SFTypeIDTpl, with the argument 2,
        // against the fixed ID 0xD3A8D9.
        this.addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8D9)));
        this.setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * Registers every child template first and then sets the pattern. SFxTpl and
     * UnknownBytesRecordTpl are registered but are not named in the pattern.
     */
    public void constitute() {
        this.addElementTemplate(BSGTpl.INSTANCE);
        this.addElementTemplate(MDRTpl.INSTANCE);
        this.addElementTemplate(MPOTpl.INSTANCE);
        this.addElementTemplate(PPOTpl.INSTANCE);
        this.addElementTemplate(NOPTpl.INSTANCE);
        this.addElementTemplate(ESGTpl.INSTANCE);
        this.addElementTemplate(SFxTpl.INSTANCE);
        this.addElementTemplate(UnknownBytesRecordTpl.INSTANCE);

        // BSG is followed by a optional list of MDR,MPO,PPO,NOP, followed by ESG
        this.positionPattern = seq(
                templ(BSGTpl.INSTANCE),
                PositionPatternImpl.mult_opt(templ(MDRTpl.INSTANCE)),
                PositionPatternImpl.mult_opt(templ(MPOTpl.INSTANCE)),
                PositionPatternImpl.mult_opt(templ(PPOTpl.INSTANCE)),
                PositionPatternImpl.mult_opt(templ(NOPTpl.INSTANCE)),
                templ(ESGTpl.INSTANCE)
        );
    }

    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        // Each call returns a new container node tied to this template.
        return new ResourceEnvironmentGroupContainer(parentElement, this);
    }
}
