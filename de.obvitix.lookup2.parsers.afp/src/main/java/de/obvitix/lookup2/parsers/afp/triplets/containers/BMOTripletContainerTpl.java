/*
 * Template for the "BMO Triplet Container", which ties with BDT and BNG for the longest list at
 * eleven entries. Its constitute combines the T01 and T02 group found in BGR and BIM with the T62,
 * T63 and T64 templates that BFN also registers, then adds T72Tpl and T65Tpl. Its instantiate
 * returns a new TripletContainer tied to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T62Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T63Type1Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T63Type2Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T64Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T72Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BMOTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

    /**
     * Created eagerly; its registrations exist only after constitute is called.
     */
    public static final BMOTripletContainerTpl INSTANCE = new BMOTripletContainerTpl();

    public BMOTripletContainerTpl() {
        super("BMO Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        setVisible(false);
    }

    /**
     * Every entry uses the flag false, and the listed order is the registration order.
     */
    public void constitute() {
        addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
        addElementTemplate(T01CCSIDTpl.INSTANCE, false);
        addElementTemplate(T02Tpl.INSTANCE, false);
        addElementTemplate(T02x84Tpl.INSTANCE, false);
        addElementTemplate(T02xBETpl.INSTANCE, false);
        addElementTemplate(T62Tpl.INSTANCE, false);
        // Type1 comes before Type2, matching BFN.
        addElementTemplate(T63Type1Tpl.INSTANCE, false);
        addElementTemplate(T63Type2Tpl.INSTANCE, false);
        addElementTemplate(T64Tpl.INSTANCE, false);
        addElementTemplate(T72Tpl.INSTANCE, false);
        addElementTemplate(T65Tpl.INSTANCE, false);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        // The caller supplies the parent element, and this template is passed along so the
        // container refers back to it.
        return new TripletContainer(parentElement, this);
    }
}
