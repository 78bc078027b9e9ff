/*
 * Describes the hidden "BAG Triplet Container" template: once constituted it accepts three triplet
 * record templates, and instantiate creates TripletContainer instances bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BAGTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
    /**
     * Shared instance built at class initialisation; the constructor does not call constitute, so
     * the template list stays empty until constitute runs.
     */
    public static final BAGTripletContainerTpl INSTANCE = new BAGTripletContainerTpl();

    // === Constructors =================================================================================================
    public BAGTripletContainerTpl()
    {
        // The cast gives the shared InnerLengthTpl instance the static type L2RichLengthTpl for
        // the super constructor.
        super("BAG Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(),
              (L2RichLengthTpl)InnerLengthTpl.INSTANCE);

        setVisible(false);
    }

    // === Main =========================================================================================================
    public void constitute()
    {
        // Registered in this order, each with false as second argument; T65Tpl comes last, as in
        // every other container template here, and the list matches BDG.
        addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
        addElementTemplate(T01CCSIDTpl.INSTANCE, false);
        addElementTemplate(T65Tpl.INSTANCE, false);
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parentElement)
    {
        return new TripletContainer(parentElement, this);
    }
}
