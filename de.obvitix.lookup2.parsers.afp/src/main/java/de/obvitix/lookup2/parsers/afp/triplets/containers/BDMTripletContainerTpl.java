/*
 * Describes the "BDM Triplet Container" as a hidden element template: a shared singleton, a
 * constitute step that registers four triplet record templates, and instantiate, which builds a
 * TripletContainer bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T50Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T7CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T7FTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BDMTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

    /**
     * Built during class initialisation, but the constructor does not call constitute, so the
     * record templates listed below are registered only once constitute runs on this object.
     */
    public static final BDMTripletContainerTpl INSTANCE = new BDMTripletContainerTpl();

    public BDMTripletContainerTpl() {
        super("BDM Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(T50Tpl.INSTANCE, false);
        addElementTemplate(T7CTpl.INSTANCE, false);
        addElementTemplate(T7FTpl.INSTANCE, false);
        addElementTemplate(T65Tpl.INSTANCE, false);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        return new TripletContainer(parentElement, this);
    }
}
