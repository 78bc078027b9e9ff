/*
 * Template for the "BGR Triplet Container", holding a singleton, a constitute step that registers
 * nine triplet record templates, and an instantiate factory for TripletContainer objects. Its list
 * matches BIM's entry for entry, in the same order.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T27Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T62Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T72Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BGRTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

    /**
     * Eager singleton; the public constructor still allows further instances, and each of them
     * needs its own constitute call before the templates listed there are registered.
     */
    public static final BGRTripletContainerTpl INSTANCE = new BGRTripletContainerTpl();

    public BGRTripletContainerTpl() {
        super("BGR Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
        addElementTemplate(T01CCSIDTpl.INSTANCE, false);
        // The three T02 entries follow one another: plain T02Tpl, then the x84 and xBE variants,
        // the same sequence used by BDT, BIM, BMO and BNG.
        addElementTemplate(T02Tpl.INSTANCE, false);
        addElementTemplate(T02x84Tpl.INSTANCE, false);
        addElementTemplate(T02xBETpl.INSTANCE, false);
        addElementTemplate(T27Tpl.INSTANCE, false);
        addElementTemplate(T62Tpl.INSTANCE, false);
        addElementTemplate(T72Tpl.INSTANCE, false);
        addElementTemplate(T65Tpl.INSTANCE, false);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        // Returns a new container on every call.
        return new TripletContainer(parentElement, this);
    }
}
