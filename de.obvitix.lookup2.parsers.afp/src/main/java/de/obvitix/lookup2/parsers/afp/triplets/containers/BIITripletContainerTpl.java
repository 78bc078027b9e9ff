/*
 * Template for the "BII Triplet Container", the shortest list here: constitute registers only
 * T27Tpl and T65Tpl, and instantiate creates a TripletContainer for a given parent element.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T27Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BIITripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

    public static final BIITripletContainerTpl INSTANCE = new BIITripletContainerTpl();

    public BIITripletContainerTpl() {
        // Uses the same null second argument, icon and InnerLengthTpl.INSTANCE as the other
        // container templates; only the label text differs.
        super("BII Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        // Kept hidden, as every container template here is.
        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(T27Tpl.INSTANCE, false);
        addElementTemplate(T65Tpl.INSTANCE, false);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        return new TripletContainer(parentElement, this);
    }
}
