/*
 * Templates the PMC Triplet Container. The constructor fixes the name, icon and InnerLengthTpl
 * length handling and hides the template, constitute registers five record templates, and
 * instantiate creates a TripletContainer for a given parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4BTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T6CTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class PMCTripletContainerTpl
  extends RichContainerTpl implements L2TripletContainerTpl
{
  public final static PMCTripletContainerTpl INSTANCE
          = new PMCTripletContainerTpl();
  
  
  public PMCTripletContainerTpl()
  {
    super("PMC Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(),
            InnerLengthTpl.INSTANCE);
    setVisible(false);
  }
  
  
  public void constitute()
  {
    // The two T01 variants come first, GCSGID before CCSID, as in the MPG, MPO and PPO containers.
    // They are followed by T4BTpl, T6CTpl and finally T65Tpl.
    addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
    addElementTemplate(T01CCSIDTpl.INSTANCE, false);
    addElementTemplate(T4BTpl.INSTANCE, false);
    addElementTemplate(T6CTpl.INSTANCE, false);
    addElementTemplate(T65Tpl.INSTANCE, false);
  }


  @Override
  public RichContainer instantiate(L2ParentElement parent)
  {
    // A separate container is produced for each parent passed in.
    TripletContainer container = new TripletContainer(parent, this);
    
    return container;
  }
}
