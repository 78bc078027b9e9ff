/*
 * Template for the "BFN Triplet Container". Unlike BFM, it registers no T01 record templates:
 * constitute lists T62Tpl, the two T63 variants, T64Tpl and T65Tpl, and instantiate returns
 * TripletContainer objects tied to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T62Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T63Type1Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T63Type2Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T64Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BFNTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

    public static final BFNTripletContainerTpl INSTANCE = new BFNTripletContainerTpl();

    public BFNTripletContainerTpl() {
        super("BFN Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(T62Tpl.INSTANCE, false);
        // Both T63 variants are registered side by side, Type1 before Type2; BMO lists them the
        // same way.
        addElementTemplate(T63Type1Tpl.INSTANCE, false);
        addElementTemplate(T63Type2Tpl.INSTANCE, false);
        addElementTemplate(T64Tpl.INSTANCE, false);
        addElementTemplate(T65Tpl.INSTANCE, false);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        // The parent element comes from the caller, and this template itself is passed as the
        // container's template.
        return new TripletContainer(parentElement, this);
    }
}
