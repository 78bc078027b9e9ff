/*
 * Template for the "BNG Triplet Container": a hidden singleton, a constitute step that registers
 * eleven triplet record templates, and an instantiate method that produces TripletContainer
 * objects. It shares the T01 and T02 entries with several other containers. Among those here, only
 * this one registers T56Tpl, T5ETpl, T83Tpl and T9DTpl.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T56Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5ETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T62InvalidPositionTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T83Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T9DTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BNGTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

    public static final BNGTripletContainerTpl INSTANCE = new BNGTripletContainerTpl();

    public BNGTripletContainerTpl() {
        // Apart from the label, the arguments match every other container template here.
        super("BNG Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        // Hidden, as all these container templates are.
        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
        addElementTemplate(T01CCSIDTpl.INSTANCE, false);
        addElementTemplate(T02Tpl.INSTANCE, false);
        addElementTemplate(T02x84Tpl.INSTANCE, false);
        addElementTemplate(T02xBETpl.INSTANCE, false);
        addElementTemplate(T56Tpl.INSTANCE, false);
        addElementTemplate(T5ETpl.INSTANCE, false);
        // Like BDT, uses T62InvalidPositionTpl where other containers use T62Tpl.
        addElementTemplate(T62InvalidPositionTpl.INSTANCE, false);
        addElementTemplate(T83Tpl.INSTANCE, false);
        addElementTemplate(T9DTpl.INSTANCE, false);
        // T65Tpl stays last, keeping the pattern that every container template here follows.
        addElementTemplate(T65Tpl.INSTANCE, false);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        // Each call returns a new container bound to the given parent element.
        return new TripletContainer(parentElement, this);
    }
}
