/*
 * Templates the PEC Triplet Container. It is set up like the other triplet containers, with a
 * hidden display state and InnerLengthTpl length handling, and it accepts four record templates
 * through constitute.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T95Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T97Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class PECTripletContainerTpl
  extends RichContainerTpl implements L2TripletContainerTpl
{
  public final static PECTripletContainerTpl INSTANCE
          = new PECTripletContainerTpl();
  
  
  public PECTripletContainerTpl()
  {
    super("PEC Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(),
            InnerLengthTpl.INSTANCE);
    setVisible(false);
  }
  
  
  public void constitute()
  {
    // T5ATpl, T95Tpl and T97Tpl are registered in ascending order, with T65Tpl last as in the
    // sibling containers; every entry uses the flag false.
    addElementTemplate(T5ATpl.INSTANCE, false);
    addElementTemplate(T95Tpl.INSTANCE, false);
    addElementTemplate(T97Tpl.INSTANCE, false);
    addElementTemplate(T65Tpl.INSTANCE, false);
  }


  @Override
  public RichContainer instantiate(L2ParentElement parent)
  {
    // The parent and this template are both handed to the new container.
    TripletContainer container = new TripletContainer(parent, this);
    
    return container;
  }
}
