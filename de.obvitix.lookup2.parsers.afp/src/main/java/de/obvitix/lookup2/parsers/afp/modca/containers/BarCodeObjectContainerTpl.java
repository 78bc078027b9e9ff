/*
 * Defines the bar code object group as a singleton template. It is recognised through an SF type
 * ID check, sized by inner length, drawn with a bold decorator and marked for metadata traversal.
 * constitute() registers the allowed children, including two nested group templates, and fixes
 * their order in positionPattern. instantiate() then wraps each match in a BarCodeObjectContainer
 * labelled from its BBC record.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.mult_opt;
import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.or;
import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.seq;
import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.templ;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.bcoca.records.BDAType1Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.records.BDAType2Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.records.BDAType3Tpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BBCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EBCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BarCodeObjectContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    public static final BarCodeObjectContainerTpl INSTANCE = new BarCodeObjectContainerTpl();

    public BarCodeObjectContainerTpl() {
        super("Bar Code Object", null, Icons.SF_GROUP.getImage(), InnerLengthTpl.INSTANCE);
        // The group is accepted only when the check on position 2 matches this template's own SF
        // type constant, which differs from the other checked containers in this package.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8EB)));
        this.setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * The nested group templates are referenced here rather than in the constructor, so creating
     * INSTANCE does not depend on ObjectEnvironmentGroupContainerTpl.INSTANCE or
     * ObjectContainerGroupContainerTpl.INSTANCE already being initialised.
     */
    public void constitute() {
        addElementTemplate(BBCTpl.INSTANCE);
        addElementTemplate(ObjectEnvironmentGroupContainerTpl.INSTANCE);
        addElementTemplate(ObjectContainerGroupContainerTpl.INSTANCE);
        addElementTemplate(BDAType1Tpl.INSTANCE);
        addElementTemplate(BDAType2Tpl.INSTANCE);
        addElementTemplate(BDAType3Tpl.INSTANCE);
        addElementTemplate(NOPTpl.INSTANCE);
        addElementTemplate(EBCTpl.INSTANCE);
        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);

        // BBC and exactly one object environment group are required. Any number of object
        // container groups may follow, then zero or more BDA records of a single type, optional
        // NOPs, and finally EBC. For example, two BDA type-2 records match, but a type-1 record
        // followed by a type-3 record does not.
        this.positionPattern = seq(
                templ(BBCTpl.INSTANCE),
                templ(ObjectEnvironmentGroupContainerTpl.INSTANCE),

                mult_opt(templ(ObjectContainerGroupContainerTpl.INSTANCE)),

                or(
                        mult_opt(templ(BDAType1Tpl.INSTANCE)),
                        mult_opt(templ(BDAType2Tpl.INSTANCE)),
                        mult_opt(templ(BDAType3Tpl.INSTANCE))
                ),

                mult_opt(templ(NOPTpl.INSTANCE)),
                templ(EBCTpl.INSTANCE)
        );
    }

    /**
     * Returns the bar code specific node so that the tree label can carry the BBC long name.
     */
    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        return new BarCodeObjectContainer(parentElement, this);
    }
}
