/*
 * Template that recognises an object container group, checks its type ID and sets the order of its
 * children. The constructor sets the name, icon, length handling, check and decorator. constitute
 * registers the child templates and builds positionPattern. instantiate returns an
 * ObjectContainerGroupContainer, whose label uses the BOC long name.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.mult_opt;
import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.opt;
import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.seq;
import static de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl.templ;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BOCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EOCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.ObjectContainerElementTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ObjectContainerGroupContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    public static final ObjectContainerGroupContainerTpl INSTANCE = new ObjectContainerGroupContainerTpl();

    public ObjectContainerGroupContainerTpl() {

        super("Object", null, Icons.OBJECT_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        // Ties the group's SFTypeIDTpl field to the fixed value 0xD3A892 through CheckSFIDMatch.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A892)));

        setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    @Override
    public void constitute() {

        addElementTemplate(BOCTpl.INSTANCE);

        addElementTemplate(ObjectEnvironmentGroupContainerTpl.INSTANCE, false);

        // INSTANCE is this class's own shared template, so a group can hold nested object groups,
        // which the pattern below allows through mult_opt. If it were read inside the constructor
        // while INSTANCE is still being initialised, it would be null; here in constitute the
        // self-reference is taken instead.
        addElementTemplate(INSTANCE);

        addElementTemplate(ObjectContainerElementTpl.INSTANCE);

        addElementTemplate(NOPTpl.INSTANCE);

        addElementTemplate(EOCTpl.INSTANCE);

        addElementTemplate(SFxTpl.INSTANCE);

        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);

        // BOC opens the group and EOC closes it. An object environment group, nested object
        // groups, object container elements and NOP records may come between them, in that order.
        positionPattern = seq(
                templ(BOCTpl.INSTANCE),
                opt(templ(ObjectEnvironmentGroupContainerTpl.INSTANCE)),
                mult_opt(templ(INSTANCE)),
                mult_opt(templ(ObjectContainerElementTpl.INSTANCE)),
                mult_opt(templ(NOPTpl.INSTANCE)),
                templ(EOCTpl.INSTANCE)
        );

    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        return new ObjectContainerGroupContainer(parent, this);
    }
}
