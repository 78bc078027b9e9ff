/*
 * Template for the "BMM Triplet Container", whose constitute registers the two T01 templates,
 * T45Tpl and T65Tpl, and whose instantiate makes TripletContainer objects bound to it.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T45Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BMMTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

    public static final BMMTripletContainerTpl INSTANCE = new BMMTripletContainerTpl();

    public BMMTripletContainerTpl() {
        // Super receives the label, a null second argument, the shared container icon image and
        // InnerLengthTpl.INSTANCE.
        super("BMM Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
        addElementTemplate(T01CCSIDTpl.INSTANCE, false);
        // Among the containers here, T45Tpl appears only in this one.
        addElementTemplate(T45Tpl.INSTANCE, false);
        addElementTemplate(T65Tpl.INSTANCE, false);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        // A new TripletContainer is created on every call; nothing is cached.
        return new TripletContainer(parentElement, this);
    }
}
