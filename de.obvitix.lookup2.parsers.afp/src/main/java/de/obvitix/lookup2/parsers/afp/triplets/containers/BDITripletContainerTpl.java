/*
 * Describes the hidden "BDI Triplet Container" template: after constitute it lists eight triplet
 * record templates, and instantiate builds a TripletContainer that refers back to this template
 * for a given parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T62Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T72Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BDITripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
    /**
     * Shared instance created at class initialisation; constitute must be called separately before
     * its templates are registered.
     */
    public static final BDITripletContainerTpl INSTANCE = new BDITripletContainerTpl();

    // === Constructors =================================================================================================
    public BDITripletContainerTpl()
    {
        // The cast fixes the static type of the shared InnerLengthTpl instance to L2RichLengthTpl
        // for the super constructor.
        super("BDI Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(),
              (L2RichLengthTpl)InnerLengthTpl.INSTANCE);

        // Hidden like the other container templates shown.
        setVisible(false);
    }

    // === Main =========================================================================================================
    public void constitute()
    {
        // Same entries and order as the BBC template except that T27Tpl is absent; T65Tpl stays
        // last and every entry passes false.
        addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
        addElementTemplate(T01CCSIDTpl.INSTANCE, false);
        addElementTemplate(T02Tpl.INSTANCE, false);
        addElementTemplate(T02x84Tpl.INSTANCE, false);
        addElementTemplate(T02xBETpl.INSTANCE, false);
        addElementTemplate(T62Tpl.INSTANCE, false);
        addElementTemplate(T72Tpl.INSTANCE, false);
        addElementTemplate(T65Tpl.INSTANCE, false);
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parentElement)
    {
        // Each call returns a new TripletContainer for the given parent, sharing this template.
        return new TripletContainer(parentElement, this);
    }
}
