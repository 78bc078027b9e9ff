/*
 * Describes the layout of a PPO repeating group and creates the PPORG context that interprets it
 * once it has been read. The group's length comes from RGLength2, and constitute lists the child
 * field templates in parse order.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.ObjTypePPOTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.ProcFlgsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.RGLength2;
import de.obvitix.lookup2.parsers.afp.modca.fields.XocaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YocaOsetTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.PPOTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class PPORGTpl extends RichRecordTpl {

    /**
     * Shared instance for places that reference this group template; the public constructor still
     * allows separate instances.
     */
    public static final PPORGTpl INSTANCE = new PPORGTpl();

    public PPORGTpl() {
        super("PPO Repeating Group", null,
                Icons.REPETITION.getImage(), (L2RichLengthTpl) RGLength2.INSTANCE);

    }

    public void constitute() {

        // Fields are parsed in the order they are added here. The first is the object type that
        // PPORG maps in afterRead, and the last is the triplet container whose T02 triplets it
        // walks.
        this.addElementTemplate(ObjTypePPOTpl.INSTANCE);
        this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
        this.addElementTemplate(ProcFlgsTpl.INSTANCE);
        this.addElementTemplate(XocaOsetTpl.INSTANCE);
        this.addElementTemplate(YocaOsetTpl.INSTANCE);
        this.addElementTemplate(PPOTripletContainerTpl.INSTANCE);

    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {

        // Each parsed group gets its own PPORG bound to this template, so the names and IDs it
        // collects are kept per group.
        return new PPORG(parent, this);

    }
}
