/*
 * Defines the template for the "BDT Triplet Container", which accepts eleven triplet record
 * templates and produces TripletContainer instances. The singleton INSTANCE is created first, and
 * constitute then fills its list of accepted record templates. For each parent element,
 * instantiate creates one container that points back to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T18Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T21OFSTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T62InvalidPositionTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T72Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T8FTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BDTTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

    public static final BDTTripletContainerTpl INSTANCE = new BDTTripletContainerTpl();

    public BDTTripletContainerTpl() {
        // The second super argument is null, and the last one hands over the shared
        // InnerLengthTpl.INSTANCE, as in each container template here.
        super("BDT Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        // Hidden from view, like every other container template here.
        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
        addElementTemplate(T01CCSIDTpl.INSTANCE, false);
        addElementTemplate(T02Tpl.INSTANCE, false);
        addElementTemplate(T02x84Tpl.INSTANCE, false);
        addElementTemplate(T02xBETpl.INSTANCE, false);
        addElementTemplate(T18Tpl.INSTANCE, false);
        addElementTemplate(T21OFSTpl.INSTANCE, false);
        // Uses T62InvalidPositionTpl rather than the T62Tpl registered by BFM, BFN, BGR, BIM and
        // BMO.
        addElementTemplate(T62InvalidPositionTpl.INSTANCE, false);
        addElementTemplate(T72Tpl.INSTANCE, false);
        addElementTemplate(T8FTpl.INSTANCE, false);
        addElementTemplate(T65Tpl.INSTANCE, false);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        // Each call returns a new container; none is cached.
        return new TripletContainer(parentElement, this);
    }
}
