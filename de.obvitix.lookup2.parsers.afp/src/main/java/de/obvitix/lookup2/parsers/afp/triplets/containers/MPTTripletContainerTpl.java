/*
 * Templates the MPT Triplet Container, which accepts only two record templates and otherwise
 * matches its siblings: it is hidden, sized through InnerLengthTpl, and builds a new
 * TripletContainer on each instantiate call.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T04Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class MPTTripletContainerTpl
  extends RichContainerTpl implements L2TripletContainerTpl
{
  public final static MPTTripletContainerTpl INSTANCE
          = new MPTTripletContainerTpl();
  
  
  public MPTTripletContainerTpl()
  {
    super("MPT Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(),
            InnerLengthTpl.INSTANCE);
    setVisible(false);
  }
  
  
  public void constitute()
  {
    // Only T04Tpl and T65Tpl are registered, both with the flag false, and in this order.
    addElementTemplate(T04Tpl.INSTANCE, false);
    addElementTemplate(T65Tpl.INSTANCE, false);
  }


  @Override
  public RichContainer instantiate(L2ParentElement parent)
  {
    // The container is given this template, not INSTANCE, so a separately constructed template
    // stays tied to its own containers.
    TripletContainer container = new TripletContainer(parent, this);
    
    return container;
  }
}
