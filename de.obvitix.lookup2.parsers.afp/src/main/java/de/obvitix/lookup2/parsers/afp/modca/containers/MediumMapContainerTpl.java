/*
 * Defines the shared template that recognises a Medium Map structured-field group and fixes which
 * child records and groups it may hold, and in what order. The constructor sets the display name,
 * the icon, inner length handling, a type-ID check and a decorator. constitute then registers the
 * child templates and builds positionPattern from them. instantiate creates the runtime
 * MediumMapContainer node, linked back to this template. Object groups found inside a medium map
 * are handled by ObjectContainerGroupContainerTpl, whose own pattern governs their children.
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
import de.obvitix.lookup2.parsers.afp.modca.records.BMMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EMMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MCCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MDDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MDRTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MFCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMTTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MPOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PECTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PGP1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PGP2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PMCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Medium Map
 */
public class MediumMapContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    public static final MediumMapContainerTpl INSTANCE = new MediumMapContainerTpl();

    public MediumMapContainerTpl() {

        super("Medium Map", null, Icons.SF_GROUP.getImage(), InnerLengthTpl.INSTANCE);

        // Registers a CheckSFIDMatch that ties the SFTypeIDTpl field to the fixed value 0xD3A8CC,
        // with 2 as its first argument.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8CC)));

        setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    @Override
    public void constitute() {

        // Child templates are registered in the same order in which they appear in positionPattern
        // below. FormEnvironmentGroupContainerTpl, SFxTpl and UnknownBytesRecordTpl are registered
        // here but have no entry in that pattern.
        addElementTemplate(BMMTpl.INSTANCE);

        addElementTemplate(FormEnvironmentGroupContainerTpl.INSTANCE);

        addElementTemplate(ObjectContainerGroupContainerTpl.INSTANCE);

        addElementTemplate(MMOTpl.INSTANCE);

        addElementTemplate(MPOTpl.INSTANCE);

        addElementTemplate(MMTTpl.INSTANCE);

        addElementTemplate(MMDTpl.INSTANCE);

        addElementTemplate(MDRTpl.INSTANCE);

        addElementTemplate(PGP1Tpl.INSTANCE);

        addElementTemplate(PGP2Tpl.INSTANCE);

        addElementTemplate(MDDTpl.INSTANCE);

        addElementTemplate(MCCTpl.INSTANCE);

        addElementTemplate(MMCTpl.INSTANCE);

        addElementTemplate(PMCTpl.INSTANCE);

        addElementTemplate(MFCTpl.INSTANCE);

        addElementTemplate(PECTpl.INSTANCE);

        addElementTemplate(NOPTpl.INSTANCE);

        addElementTemplate(EMMTpl.INSTANCE);

        addElementTemplate(SFxTpl.INSTANCE);

        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);

        // BMM comes first and EMM last. Between them, one of PGP1 or PGP2 (joined by or), then MDD
        // and then MCC are required, and each entry wrapped in opt or mult_opt may be left out.
        // Example: BMM, MMO, PGP2, MDD, MCC, EMM follows this sequence, while a group with no MCC
        // would not fit it.
        positionPattern = seq(
                templ(BMMTpl.INSTANCE),
                mult_opt(templ(ObjectContainerGroupContainerTpl.INSTANCE)),
                opt(templ(MMOTpl.INSTANCE)),
                mult_opt(templ(MPOTpl.INSTANCE)),
                mult_opt(templ(MMTTpl.INSTANCE)),
                mult_opt(templ(MMDTpl.INSTANCE)),
                mult_opt(templ(MDRTpl.INSTANCE)),
                or(templ(PGP1Tpl.INSTANCE), templ(PGP2Tpl.INSTANCE)),
                templ(MDDTpl.INSTANCE),
                templ(MCCTpl.INSTANCE),
                mult_opt(templ(MMCTpl.INSTANCE)),
                mult_opt(templ(PMCTpl.INSTANCE)),
                mult_opt(templ(MFCTpl.INSTANCE)),
                opt(templ(PECTpl.INSTANCE)),
                mult_opt(templ(NOPTpl.INSTANCE)),
                templ(EMMTpl.INSTANCE)
        );

    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {

        // Each call yields a new MediumMapContainer bound to the given parent and to this
        // template.
        return new MediumMapContainer(parent, this);
    }
}
