/*
 * Describes how an active environment group is recognised and parsed. The singleton's constructor
 * fixes its name, its icon, inner-length sizing, an SF type ID check and a bold decorator.
 * constitute() then lists the child record templates and the order they must follow. instantiate()
 * wraps each matched group in an ActiveEnvironmentGroupContainer, which takes its label from the
 * BAG child. The TraversableForMetadata marker lets metadata collection walk into these groups.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.mult_opt;
import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.opt;
import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.or;
import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.seq;
import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.templ;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BAGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.CTCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EAGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MCF1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MCF2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MDRTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MPGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MPOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MPSTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MPTTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.OBDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.OBPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PECTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PGDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PTD1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PTD2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ActiveEnvironmentGroupContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    /**
     * Shared singleton; its child list and positionPattern stay unset until constitute() has been
     * called on it.
     */
    public static final ActiveEnvironmentGroupContainerTpl INSTANCE = new ActiveEnvironmentGroupContainerTpl();

    public ActiveEnvironmentGroupContainerTpl() {
        super("Active Environment Group", null, Icons.SF_GROUP.getImage(), InnerLengthTpl.INSTANCE);
        // Recognition rests on this check, which is built from position 2, the SFTypeID field
        // template and a fixed constant. Each checked container template in this package passes
        // its own constant, and the constant must not be changed without changing the records it
        // is meant to match.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8C9)));
        this.setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * Registers every record template that may appear inside the group, then assigns
     * positionPattern. Because these INSTANCE references stay out of the constructor, creating
     * this template does not depend on the record templates' static initialisation.
     */
    public void constitute() {
        addElementTemplate(BAGTpl.INSTANCE);

        addElementTemplate(PECTpl.INSTANCE);
        addElementTemplate(MCF1Tpl.INSTANCE);
        addElementTemplate(MCF2Tpl.INSTANCE);
        addElementTemplate(MDRTpl.INSTANCE);
        addElementTemplate(MPGTpl.INSTANCE);
        addElementTemplate(MPOTpl.INSTANCE);
        addElementTemplate(MPSTpl.INSTANCE);
        addElementTemplate(MPTTpl.INSTANCE);
        addElementTemplate(PGDTpl.INSTANCE);
        addElementTemplate(OBDTpl.INSTANCE);
        addElementTemplate(OBPTpl.INSTANCE);
        addElementTemplate(PTD1Tpl.INSTANCE);
        addElementTemplate(PTD2Tpl.INSTANCE);
        addElementTemplate(CTCTpl.INSTANCE);
        addElementTemplate(NOPTpl.INSTANCE);

        addElementTemplate(EAGTpl.INSTANCE);

        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);

        // Both alternatives start with BAG, require exactly one PGD and exactly one of PTD1 or
        // PTD2, and end with EAG. Within a group, MCF1 and MCF2 are alternatives, and PEC, MDR,
        // MPS, OBD and OBP keep the fixed order shown. For example, BAG, MCF1, MCF1, PGD, PTD2,
        // EAG matches the first alternative, while BAG, MCF1, MCF2, PGD, PTD1, EAG matches
        // neither, because no MCF2 may follow MCF1.
        this.positionPattern = or(
                seq(
                        templ(BAGTpl.INSTANCE),
                        opt(templ(PECTpl.INSTANCE)),
                        or(mult_opt(templ(MCF1Tpl.INSTANCE)), mult_opt(templ(MCF2Tpl.INSTANCE))),
                        mult_opt(templ(MDRTpl.INSTANCE)),
                        opt(templ(MPGTpl.INSTANCE)),
                        mult_opt(templ(MPOTpl.INSTANCE)),
                        mult_opt(templ(MPSTpl.INSTANCE)),
                        templ(PGDTpl.INSTANCE),
                        opt(templ(OBDTpl.INSTANCE)),
                        opt(templ(OBPTpl.INSTANCE)),
                        or(templ(PTD1Tpl.INSTANCE), templ(PTD2Tpl.INSTANCE)),
                        mult_opt(templ(NOPTpl.INSTANCE)),
                        templ(EAGTpl.INSTANCE)
                ),

                // Variante ohne MPG und MPO
                seq(
                        templ(BAGTpl.INSTANCE),
                        opt(templ(PECTpl.INSTANCE)),
                        or(mult_opt(templ(MCF1Tpl.INSTANCE)), mult_opt(templ(MCF2Tpl.INSTANCE))),
                        mult_opt(templ(MDRTpl.INSTANCE)),
                        mult_opt(templ(MPSTpl.INSTANCE)),
                        templ(PGDTpl.INSTANCE),
                        opt(templ(OBDTpl.INSTANCE)),
                        opt(templ(OBPTpl.INSTANCE)),
                        or(templ(PTD1Tpl.INSTANCE), templ(PTD2Tpl.INSTANCE)),
                        mult_opt(templ(NOPTpl.INSTANCE)),
                        templ(EAGTpl.INSTANCE)
                )
        )
        ;
    }

    /**
     * Creates the node for a matched group, bound to this template, so that its label can show the
     * BAG long name.
     */
    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        return new ActiveEnvironmentGroupContainer(parentElement, this);
    }
}
