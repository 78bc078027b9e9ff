/*
 * Templates the PGD Triplet Container: a hidden template with InnerLengthTpl length handling that
 * accepts five templates and creates a TripletContainer on each instantiate call.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T70Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T71Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T76Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class PGDTripletContainerTpl
  extends RichContainerTpl implements L2TripletContainerTpl
{
  public final static PGDTripletContainerTpl INSTANCE
          = new PGDTripletContainerTpl();
  
  
  public PGDTripletContainerTpl()
  {
    super("PGD Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(),
            InnerLengthTpl.INSTANCE);
    setVisible(false);
  }
  
  
  public void constitute()
  {
    // These five entries are the last five of the OBD container's list, in the same order; they
    // lack only T43Tpl, T4BTpl and T4CTpl. T4EColorContainerTpl is found in this package without
    // an import.
    addElementTemplate(T4EColorContainerTpl.INSTANCE, false);
    addElementTemplate(T70Tpl.INSTANCE, false);
    addElementTemplate(T71Tpl.INSTANCE, false);
    addElementTemplate(T76Tpl.INSTANCE, false);
    addElementTemplate(T65Tpl.INSTANCE, false);
  }


  @Override
  public RichContainer instantiate(L2ParentElement parent)
  {
    // The container is linked to this template, so it is bound to the five entries above.
    TripletContainer container = new TripletContainer(parent, this);
    
    return container;
  }
}
