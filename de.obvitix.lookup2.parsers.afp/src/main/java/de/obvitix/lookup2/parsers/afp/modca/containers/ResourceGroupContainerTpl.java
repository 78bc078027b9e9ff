/*
 * Template for a Resource Group container. The constructor sets its label, icon, inner-length
 * rule, a structured-field ID check and a decorator. constitute registers the templates a child
 * may be parsed with and a position pattern: a BRG, then resource containers of fourteen kinds
 * grouped by any, then optional document groups and NOPs, and finally an ERG. instantiate creates
 * a ResourceGroupContainer, whose label adds the BRG long name.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.any;
import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.mult_opt;
import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.seq;
import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.templ;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.line.containers.PageMapContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BRGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.ERGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ResourceGroupContainerTpl extends RichContainerTpl implements TraversableForMetadata{

    public static final ResourceGroupContainerTpl INSTANCE = new ResourceGroupContainerTpl();

    public ResourceGroupContainerTpl() {
        // Uses the same constructor arguments as the Resource Environment Group template, except
        // for the label and the RESOURCE_GROUP icon.
        super("Resource Group", null, Icons.RESOURCE_GROUP.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        // Compares the value read through SFTypeIDTpl, with the argument 2, against the fixed ID
        // 0xD3A8C6. This ID differs from the one the Resource Environment Group template checks.
        this.addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8C6)));
        this.setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * Registers every child template, then sets the pattern. The registration order differs from
     * the pattern order, and SFxTpl and UnknownBytesRecordTpl are registered but not named in the
     * pattern.
     */
    public void constitute() {
        this.addElementTemplate(BRGTpl.INSTANCE);
        this.addElementTemplate(ResourceContainerTpl.INSTANCE);
        this.addElementTemplate(BarCodeObjectContainerTpl.INSTANCE);
        this.addElementTemplate(GraphicsObjectContainerTpl.INSTANCE);
        this.addElementTemplate(ImageObjectContainerTpl.INSTANCE);
        this.addElementTemplate(IMImageObjectContainerTpl.INSTANCE);
        this.addElementTemplate(OverlayContainerTpl.INSTANCE);
        this.addElementTemplate(PageSegmentContainerTpl.INSTANCE);
        this.addElementTemplate(FormMapContainerTpl.INSTANCE);
        // PageMapContainerTpl is the one child template taken from the line.containers package
        // rather than from this package.
        this.addElementTemplate(PageMapContainerTpl.INSTANCE);
        this.addElementTemplate(CodedFontContainerTpl.INSTANCE);
        this.addElementTemplate(CodePageContainerTpl.INSTANCE);
        this.addElementTemplate(FontContainerTpl.INSTANCE);
        this.addElementTemplate(PresentationTextContainerTpl.INSTANCE);
        this.addElementTemplate(ObjectContainerGroupContainerTpl.INSTANCE);
        // In the pattern, document groups sit in the seq after the any block rather than inside
        // it.
        this.addElementTemplate(DocumentGroupContainerTpl.INSTANCE);
        // NOPTpl appears only once in the pattern, after the document groups and just before ERG.
        this.addElementTemplate(NOPTpl.INSTANCE);
        this.addElementTemplate(ERGTpl.INSTANCE);
        this.addElementTemplate(SFxTpl.INSTANCE);
        this.addElementTemplate(UnknownBytesRecordTpl.INSTANCE);

        // BRG is followed by optional resource containers in any order, then optional document groups and NOPs, followed by ERG
        this.positionPattern = seq(
                templ(BRGTpl.INSTANCE),
                any(
                        mult_opt(templ(OverlayContainerTpl.INSTANCE)),
                        mult_opt(templ(PageSegmentContainerTpl.INSTANCE)),
                        mult_opt(templ(FormMapContainerTpl.INSTANCE)),
                        mult_opt(templ(BarCodeObjectContainerTpl.INSTANCE)),
                        mult_opt(templ(GraphicsObjectContainerTpl.INSTANCE)),
                        mult_opt(templ(ImageObjectContainerTpl.INSTANCE)),
                        mult_opt(templ(ObjectContainerGroupContainerTpl.INSTANCE)),
                        mult_opt(templ(PresentationTextContainerTpl.INSTANCE)),
                        mult_opt(templ(IMImageObjectContainerTpl.INSTANCE)),
                        mult_opt(templ(ResourceContainerTpl.INSTANCE)),
                        mult_opt(templ(PageMapContainerTpl.INSTANCE)),
                        mult_opt(templ(CodedFontContainerTpl.INSTANCE)),
                        mult_opt(templ(CodePageContainerTpl.INSTANCE)),
                        mult_opt(templ(FontContainerTpl.INSTANCE))
                ),
                mult_opt(templ(DocumentGroupContainerTpl.INSTANCE)),
                mult_opt(templ(NOPTpl.INSTANCE)),
                templ(ERGTpl.INSTANCE)

        );
    }

    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        // Returns the ResourceGroupContainer subclass so that its getLabel can add the BRG long
        // name; each call creates a new node.
        return new ResourceGroupContainer(parentElement, this);
    }
}
