/*
 * Defines the template for an image object, recognized by the begin type id 0xD3A8FB and sized by
 * InnerLengthTpl. Its nodes are ImageObjectContainer, which labels itself with the BIM long name.
 * constitute both registers the allowed child templates and builds a position pattern that fixes
 * the order in which the main records may appear.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BIMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EIMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IOCAObjectTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ImageObjectContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    public static final ImageObjectContainerTpl INSTANCE = new ImageObjectContainerTpl();

    public ImageObjectContainerTpl() {
        super("Image Object", null, Icons.SF_GROUP.getImage(), InnerLengthTpl.INSTANCE);
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8FB))); //Begin Image Object
        setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * Eight child templates are registered, but only six appear in the position pattern below:
     * SFxTpl and UnknownBytesRecordTpl are registered without a slot there.
     */
    public void constitute() {
        addElementTemplate(BIMTpl.INSTANCE);
        addElementTemplate(ObjectEnvironmentGroupContainerTpl.INSTANCE);
        addElementTemplate(ObjectContainerGroupContainerTpl.INSTANCE);
        addElementTemplate(IOCAObjectTpl.INSTANCE);
        addElementTemplate(NOPTpl.INSTANCE);
        addElementTemplate(EIMTpl.INSTANCE);
        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);

        // The pattern is a seq that starts with one BIM and one object environment group. Next
        // come the object container groups, IOCA objects and NOPs, each wrapped in mult_opt and in
        // that order. The sequence ends with one EIM. For example, BIM, environment group, two
        // IOCA objects, EIM follows the sequence, while an IOCA object placed before the
        // environment group does not.
        positionPattern = PositionPatternImpl.seq(
                PositionPatternImpl.templ(BIMTpl.INSTANCE),
                PositionPatternImpl.templ(ObjectEnvironmentGroupContainerTpl.INSTANCE),
                PositionPatternImpl.mult_opt(PositionPatternImpl.templ(ObjectContainerGroupContainerTpl.INSTANCE)),
                PositionPatternImpl.mult_opt(PositionPatternImpl.templ(IOCAObjectTpl.INSTANCE)),
                PositionPatternImpl.mult_opt(PositionPatternImpl.templ(NOPTpl.INSTANCE)),
                PositionPatternImpl.templ(EIMTpl.INSTANCE)
        );
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parent) {
        // Returning ImageObjectContainer is what adds the BIM long name to this node's label.
        return new ImageObjectContainer(parent, this);
    }
}
