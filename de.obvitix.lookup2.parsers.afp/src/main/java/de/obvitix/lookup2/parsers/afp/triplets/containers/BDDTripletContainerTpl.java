/*
 * Describes the hidden "BDD Triplet Container" template: after constitute it lists a color
 * container template and two record templates, and instantiate builds a TripletContainer bound to
 * this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T76Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BDDTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
    /**
     * Shared instance created at class initialisation; the list stays empty until constitute runs.
     */
    public static final BDDTripletContainerTpl INSTANCE = new BDDTripletContainerTpl();

    // === Constructors =================================================================================================
    public BDDTripletContainerTpl()
    {
        // The cast hands the shared InnerLengthTpl instance to the super constructor as
        // L2RichLengthTpl.
        super("BDD Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(),
              (L2RichLengthTpl)InnerLengthTpl.INSTANCE);

        setVisible(false);
    }

    // === Main =========================================================================================================
    public void constitute()
    {
        // T4EColorContainerTpl is a container template from this package, registered the same way
        // as the record templates; order is T4E, T76, T65, all with false.
        addElementTemplate(T4EColorContainerTpl.INSTANCE, false);
        addElementTemplate(T76Tpl.INSTANCE, false);
        addElementTemplate(T65Tpl.INSTANCE, false);
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parentElement)
    {
        // New container per call, bound to this template.
        return new TripletContainer(parentElement, this);
    }
}
