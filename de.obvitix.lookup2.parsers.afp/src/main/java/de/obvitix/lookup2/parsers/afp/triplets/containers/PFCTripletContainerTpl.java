/*
 * Templates the PFC Triplet Container. The constructor gives the template its name, icon and
 * InnerLengthTpl length handling and hides it, constitute registers eight record templates, and
 * instantiate returns a new TripletContainer bound to the caller's parent and to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T74Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T75Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T78Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T86Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T87Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T88Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T96Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class PFCTripletContainerTpl
  extends RichContainerTpl implements L2TripletContainerTpl
{
  public final static PFCTripletContainerTpl INSTANCE
          = new PFCTripletContainerTpl();
  
  
  public PFCTripletContainerTpl()
  {
    // Apart from the name string, these arguments are identical across the container templates in
    // this package.
    super("PFC Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(),
            InnerLengthTpl.INSTANCE);
    setVisible(false);
  }
  
  
  public void constitute()
  {
    // The entries run from T74Tpl to T96Tpl in ascending order, and T65Tpl is moved to the end.
    // All eight use the flag false.
    addElementTemplate(T74Tpl.INSTANCE, false);
    addElementTemplate(T75Tpl.INSTANCE, false);
    addElementTemplate(T78Tpl.INSTANCE, false);
    addElementTemplate(T86Tpl.INSTANCE, false);
    addElementTemplate(T87Tpl.INSTANCE, false);
    addElementTemplate(T88Tpl.INSTANCE, false);
    addElementTemplate(T96Tpl.INSTANCE, false);
    addElementTemplate(T65Tpl.INSTANCE, false);
  }


  @Override
  public RichContainer instantiate(L2ParentElement parent)
  {
    // The local variable is returned unchanged; nothing is configured on the container here.
    TripletContainer container = new TripletContainer(parent, this);
    
    return container;
  }
}
