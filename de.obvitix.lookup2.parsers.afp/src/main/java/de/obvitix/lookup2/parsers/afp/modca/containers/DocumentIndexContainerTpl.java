/*
 * Defines the parsing template for the index group that opens with a BDI record and closes with an
 * EDI record. The constructor sets the name, icon, length handling, the type-ID check and the
 * decorator. constitute registers the allowed records and the order they follow. instantiate wraps
 * each parsed index in a DocumentIndexContainer.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BDITpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EDITpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IELTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.LLETpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.TLETpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2PositionPattern;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class DocumentIndexContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    /**
     * Built while the class initializes. Other template classes, such as
     * DocumentGroupContainerTpl, read this field from their own constitute.
     */
    public final static DocumentIndexContainerTpl INSTANCE = new DocumentIndexContainerTpl();

    public DocumentIndexContainerTpl() {
        super("Document Index", null, Icons.INDEX_GROUP.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        // Argument 2, SFTypeIDTpl and this template's own constant form the type check. The
        // constant here differs from the one in DocumentGroupContainerTpl by one.
        this.addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13871271))));
        this.setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * SFxTpl and UnknownBytesRecordTpl are registered as children, but the pattern below does not
     * name them.
     */
    public void constitute() {
        this.addElementTemplate(BDITpl.INSTANCE);
        this.addElementTemplate(IELTpl.INSTANCE);
        this.addElementTemplate(LLETpl.INSTANCE);
        this.addElementTemplate(TLETpl.INSTANCE);
        this.addElementTemplate(NOPTpl.INSTANCE);
        this.addElementTemplate(EDITpl.INSTANCE);
        this.addElementTemplate(SFxTpl.INSTANCE);
        this.addElementTemplate(UnknownBytesRecordTpl.INSTANCE);

        // The pattern puts BDI first, then one any block, then NOP wrapped in mult_opt, then EDI.
        // Inside the any block, IEL is wrapped in mult, while LLE and TLE use mult_opt. So IEL is
        // the only entry there without the opt form.
        this.positionPattern = PositionPatternImpl.seq(new L2PositionPattern[]{
                PositionPatternImpl.templ(BDITpl.INSTANCE),
                PositionPatternImpl.any(new L2PositionPattern[]{
                        PositionPatternImpl.mult(PositionPatternImpl.templ(IELTpl.INSTANCE)),
                        PositionPatternImpl.mult_opt(PositionPatternImpl.templ(LLETpl.INSTANCE)),
                        PositionPatternImpl.mult_opt(PositionPatternImpl.templ(TLETpl.INSTANCE))
                }),
                PositionPatternImpl.mult_opt(PositionPatternImpl.templ(NOPTpl.INSTANCE)),
                PositionPatternImpl.templ(EDITpl.INSTANCE)
        });
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parentElement) {
        // Returns a new DocumentIndexContainer bound to this template for each parsed index.
        return new DocumentIndexContainer(parentElement, this);
    }
}
