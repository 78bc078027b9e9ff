/*
 * Defines the parsing template for the group that opens with a BDT record and closes with an EDT
 * record. Between the two it can hold records and other container groups. The constructor sets the
 * name, icon, length handling, the type-ID check and the decorator. constitute registers the
 * allowed children, including the index, medium map, resource environment, object container, page
 * and page group container templates. It also sets the order they must follow. instantiate wraps
 * each parsed occurrence in a DocumentGroupContainer.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BDTTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EDTTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IDMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IMMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IPGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.LLETpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.TLEInvalidPositionTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2PositionPattern;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class DocumentGroupContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    /**
     * Shared template object. Child templates are linked only in constitute, so building INSTANCE
     * reads no other template's INSTANCE field.
     */
    public final static DocumentGroupContainerTpl INSTANCE = new DocumentGroupContainerTpl();

    public DocumentGroupContainerTpl() {
        super("Document Group", null, Icons.DOCUMENT_GROUP.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        // The CheckSFIDMatch uses the same shape as the other container templates: argument 2,
        // SFTypeIDTpl and a group-specific constant. Only the constant differs from template to
        // template.
        this.addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13871272))));
        this.setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * Registers both record templates and nested container templates. A document group can
     * therefore contain parsed page, page group and index containers that have their own patterns.
     */
    public void constitute() {
        this.addElementTemplate(BDTTpl.INSTANCE);
        this.addElementTemplate(DocumentIndexContainerTpl.INSTANCE);
        this.addElementTemplate(MediumMapContainerTpl.INSTANCE);
        this.addElementTemplate(ResourceEnvironmentGroupContainerTpl.INSTANCE);
        this.addElementTemplate(ObjectContainerGroupContainerTpl.INSTANCE);
        this.addElementTemplate(PageContainerTpl.INSTANCE);
        this.addElementTemplate(PageGroupContainerTpl.INSTANCE);
        this.addElementTemplate(IMMTpl.INSTANCE);
        this.addElementTemplate(IDMTpl.INSTANCE);
        this.addElementTemplate(IPGTpl.INSTANCE);
        this.addElementTemplate(LLETpl.INSTANCE);
        // TLEInvalidPositionTpl, SFxTpl and UnknownBytesRecordTpl are registered as children, but
        // none of them appears in the positionPattern below.
        this.addElementTemplate(TLEInvalidPositionTpl.INSTANCE);
        this.addElementTemplate(NOPTpl.INSTANCE);
        this.addElementTemplate(EDTTpl.INSTANCE);
        this.addElementTemplate(SFxTpl.INSTANCE);
        this.addElementTemplate(UnknownBytesRecordTpl.INSTANCE);

        // The pattern puts BDT first and EDT last. Between them come ObjectContainerGroup
        // containers, then DocumentIndex containers, each wrapped in mult_opt. After those comes
        // one any block of nine mult_opt entries: IMM, IDM, IPG, LLE, medium map, resource
        // environment, page and page group containers, and NOP. For example, BDT, IMM, page, page,
        // EDT uses the any block for the middle records.
        this.positionPattern = PositionPatternImpl.seq(new L2PositionPattern[]{
                PositionPatternImpl.templ(BDTTpl.INSTANCE),
                PositionPatternImpl.mult_opt(PositionPatternImpl.templ(ObjectContainerGroupContainerTpl.INSTANCE)),
                PositionPatternImpl.mult_opt(PositionPatternImpl.templ(DocumentIndexContainerTpl.INSTANCE)),
                PositionPatternImpl.any(new L2PositionPattern[]{
                        PositionPatternImpl.mult_opt(PositionPatternImpl.templ(IMMTpl.INSTANCE)),
                        PositionPatternImpl.mult_opt(PositionPatternImpl.templ(IDMTpl.INSTANCE)),
                        PositionPatternImpl.mult_opt(PositionPatternImpl.templ(IPGTpl.INSTANCE)),
                        PositionPatternImpl.mult_opt(PositionPatternImpl.templ(LLETpl.INSTANCE)),
                        PositionPatternImpl.mult_opt(PositionPatternImpl.templ(MediumMapContainerTpl.INSTANCE)),
                        PositionPatternImpl.mult_opt(PositionPatternImpl.templ(ResourceEnvironmentGroupContainerTpl.INSTANCE)),
                        PositionPatternImpl.mult_opt(PositionPatternImpl.templ(PageContainerTpl.INSTANCE)),
                        PositionPatternImpl.mult_opt(PositionPatternImpl.templ(PageGroupContainerTpl.INSTANCE)),
                        PositionPatternImpl.mult_opt(PositionPatternImpl.templ(NOPTpl.INSTANCE))}),
                PositionPatternImpl.templ(EDTTpl.INSTANCE)
        });
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parentElement) {
        // Returns a new DocumentGroupContainer bound to this template for each parsed document
        // group.
        return new DocumentGroupContainer(parentElement, this);
    }

}
