/*
 * Template for the "BFM Triplet Container": a hidden singleton whose constitute registers five
 * triplet record templates and whose instantiate wraps a parent element in a new TripletContainer.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T62Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T72Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BFMTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

    public static final BFMTripletContainerTpl INSTANCE = new BFMTripletContainerTpl();

    public BFMTripletContainerTpl() {
        super("BFM Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        setVisible(false);
    }

    /**
     * Registers each template with the flag false, as all these containers do; running this twice
     * calls addElementTemplate twice per entry, and how a repeat is treated is left to
     * addElementTemplate.
     */
    public void constitute() {
        addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
        addElementTemplate(T01CCSIDTpl.INSTANCE, false);
        addElementTemplate(T62Tpl.INSTANCE, false);
        addElementTemplate(T72Tpl.INSTANCE, false);
        // T65Tpl goes last, the same position it holds in every container template here.
        addElementTemplate(T65Tpl.INSTANCE, false);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        return new TripletContainer(parentElement, this);
    }
}
