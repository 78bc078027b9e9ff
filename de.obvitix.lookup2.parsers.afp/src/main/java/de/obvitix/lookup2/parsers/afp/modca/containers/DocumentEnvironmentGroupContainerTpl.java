/*
 * Defines the parsing template for the group that opens with a BDG record and closes with an EDG
 * record. The constructor sets the name, icon, length handling, the type-ID check and the
 * decorator. constitute registers the record templates the group may hold and the order they
 * follow. instantiate wraps each parsed occurrence in a DocumentEnvironmentGroupContainer, which
 * builds the label from the BDG's long name. Other templates refer to this template through
 * INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BDGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EDGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MDDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MDRTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MFCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MSUTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PECTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PFCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PGP1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PGP2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2PositionPattern;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class DocumentEnvironmentGroupContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    /**
     * INSTANCE is built while the class initializes, but the constructor reads no other template's
     * INSTANCE field. Child templates are only linked in later, by constitute.
     */
    public final static DocumentEnvironmentGroupContainerTpl INSTANCE = new DocumentEnvironmentGroupContainerTpl();

    public DocumentEnvironmentGroupContainerTpl() {
        super("Document Environment Group", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        // The CheckSFIDMatch takes argument 2, the SFTypeIDTpl field template and a fixed type
        // value wrapped by ValueFactory. Each container template in this package passes a
        // different constant here, so changing the number changes which records this template
        // claims.
        this.addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13871300))));
        this.setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * First registers every child template, then sets positionPattern. NOP, SFx and
     * UnknownBytesRecord templates are registered next to the named records, but SFxTpl and
     * UnknownBytesRecordTpl appear nowhere in the pattern.
     */
    public void constitute() {
        this.addElementTemplate(BDGTpl.INSTANCE);
        this.addElementTemplate(PFCTpl.INSTANCE);
        this.addElementTemplate(PECTpl.INSTANCE);
        this.addElementTemplate(MMOTpl.INSTANCE);
        this.addElementTemplate(MSUTpl.INSTANCE);
        this.addElementTemplate(PGP1Tpl.INSTANCE);
        this.addElementTemplate(PGP2Tpl.INSTANCE);
        this.addElementTemplate(MDDTpl.INSTANCE);
        this.addElementTemplate(MFCTpl.INSTANCE);
        this.addElementTemplate(MDRTpl.INSTANCE);
        this.addElementTemplate(NOPTpl.INSTANCE);
        this.addElementTemplate(EDGTpl.INSTANCE);
        this.addElementTemplate(SFxTpl.INSTANCE);
        this.addElementTemplate(UnknownBytesRecordTpl.INSTANCE);

        // The pattern starts with a plain templ for BDG and closes with a plain templ for EDG,
        // followed by NOP wrapped in mult_opt. PGP1, PGP2 and MDD are plain templ entries in
        // between. PFC, PEC, MFC and MDR are wrapped in mult_opt, and MMO and MSU in opt. For
        // example, BDG, PGP1, PGP2, MDD, EDG uses only the plain entries, in this listed order.
        this.positionPattern = PositionPatternImpl.seq(new L2PositionPattern[]{
                PositionPatternImpl.templ(BDGTpl.INSTANCE),
                PositionPatternImpl.mult_opt(PositionPatternImpl.templ(PFCTpl.INSTANCE)),
                PositionPatternImpl.mult_opt(PositionPatternImpl.templ(PECTpl.INSTANCE)),
                PositionPatternImpl.opt(PositionPatternImpl.templ(MMOTpl.INSTANCE)),
                PositionPatternImpl.opt(PositionPatternImpl.templ(MSUTpl.INSTANCE)),
                PositionPatternImpl.templ(PGP1Tpl.INSTANCE),
                PositionPatternImpl.templ(PGP2Tpl.INSTANCE),
                PositionPatternImpl.templ(MDDTpl.INSTANCE),
                PositionPatternImpl.mult_opt(PositionPatternImpl.templ(MFCTpl.INSTANCE)),
                PositionPatternImpl.mult_opt(PositionPatternImpl.templ(MDRTpl.INSTANCE)),
                PositionPatternImpl.templ(EDGTpl.INSTANCE),
                PositionPatternImpl.mult_opt(PositionPatternImpl.templ(NOPTpl.INSTANCE))
        });
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parentElement) {
        // Returns a new container for each call and passes this template, so the container can
        // reach the template's label and settings.
        return new DocumentEnvironmentGroupContainer(parentElement, this);
    }
}
