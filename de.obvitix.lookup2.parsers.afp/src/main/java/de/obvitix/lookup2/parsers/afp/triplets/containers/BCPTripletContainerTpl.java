/*
 * Describes the hidden "BCP Triplet Container" template: after constitute it lists five triplet
 * record templates, and instantiate builds a TripletContainer tied to this template for a given
 * parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T62Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T63Type1Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T63Type2Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T64Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BCPTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
    /**
     * Shared instance made at class initialisation; its list fills only when constitute is called.
     */
    public static final BCPTripletContainerTpl INSTANCE = new BCPTripletContainerTpl();

    // === Constructors =================================================================================================
    public BCPTripletContainerTpl()
    {
        // The cast passes the shared InnerLengthTpl instance as L2RichLengthTpl to the super
        // constructor.
        super("BCP Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(),
              (L2RichLengthTpl)InnerLengthTpl.INSTANCE);

        setVisible(false);
    }

    // === Main =========================================================================================================
    public void constitute()
    {
        // Five entries from T62Tpl to T65Tpl in this order, each with false; unlike the BAG, BBC,
        // BDG and BDI lists there are no T01 entries.
        addElementTemplate(T62Tpl.INSTANCE, false);
        addElementTemplate(T63Type1Tpl.INSTANCE, false);
        addElementTemplate(T63Type2Tpl.INSTANCE, false);
        addElementTemplate(T64Tpl.INSTANCE, false);
        addElementTemplate(T65Tpl.INSTANCE, false);
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parentElement)
    {
        // New container per call, bound to this template.
        return new TripletContainer(parentElement, this);
    }
}
