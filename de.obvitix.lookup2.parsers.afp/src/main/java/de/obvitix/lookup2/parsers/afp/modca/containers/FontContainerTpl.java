/*
 * Defines the parsing template for a font group built from BFN, EFN and the other font records.
 * The constructor sets the name, icon, length handling, the type-ID check and the decorator.
 * constitute registers the record templates the group may hold. instantiate wraps each parsed font
 * in a FontContainer, which takes its label from the BFN long name.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.foca.records.BFNTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.EFNTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNCTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNDTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNMTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNOTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNPTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FontIndexTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FontNameMapTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FontPatternsTpl;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class FontContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    /**
     * Shared template object. The child templates are linked in only when constitute runs, not
     * during static initialization.
     */
    public final static FontContainerTpl INSTANCE = new FontContainerTpl();

    public FontContainerTpl() {
        // Uses Icons.SF_GROUP, the same icon as the document environment group template.
        super("Font", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        // The type check uses argument 2, SFTypeIDTpl and a constant specific to this template.
        // The other container templates here pass different constants.
        this.addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13871241))));
        this.setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * Registers the child templates only. Unlike the other container templates here, it assigns no
     * positionPattern.
     */
    public void constitute() {
        this.addElementTemplate(BFNTpl.INSTANCE);
        this.addElementTemplate(FNDTpl.INSTANCE);
        this.addElementTemplate(FNCTpl.INSTANCE);
        // FNMTpl is the only child here registered through addLazyElementTemplate; every other
        // child uses addElementTemplate.
        this.addLazyElementTemplate(FNMTpl.INSTANCE);
        this.addElementTemplate(FNOTpl.INSTANCE);
        this.addElementTemplate(FNPTpl.INSTANCE);
        this.addElementTemplate(FontIndexTpl.INSTANCE);
        this.addElementTemplate(FontNameMapTpl.INSTANCE);
        this.addElementTemplate(FontPatternsTpl.INSTANCE);
        this.addElementTemplate(NOPTpl.INSTANCE);
        this.addElementTemplate(EFNTpl.INSTANCE);
        this.addElementTemplate(SFxTpl.INSTANCE);
        this.addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parentElement) {
        // Returns a new FontContainer bound to this template for each parsed font.
        return new FontContainer(parentElement, this);
    }
}
