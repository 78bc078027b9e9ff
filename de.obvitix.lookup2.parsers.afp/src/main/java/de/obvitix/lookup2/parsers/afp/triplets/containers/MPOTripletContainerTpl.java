/*
 * Templates the MPO Triplet Container the same way as its sibling containers. The constructor sets
 * its name, icon and InnerLengthTpl length handling and marks it not visible, constitute lists the
 * triplet record templates it accepts, and instantiate produces a TripletContainer that keeps a
 * reference back to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T24Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T46Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T47Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class MPOTripletContainerTpl
  extends RichContainerTpl implements L2TripletContainerTpl
{
  /**
   * Built during class initialisation; because the constructor names none of the record templates,
   * loading this class does not by itself create their INSTANCE fields.
   */
  public final static MPOTripletContainerTpl INSTANCE
          = new MPOTripletContainerTpl();
  
  
  public MPOTripletContainerTpl()
  {
    super("MPO Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(),
            InnerLengthTpl.INSTANCE);
    setVisible(false);
  }
  
  
  public void constitute()
  {
    // Nine templates, all with the flag false. The first five match the start of the MPG
    // container's list, and T24Tpl, T46Tpl and T47Tpl then come before T65Tpl.
    addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
    addElementTemplate(T01CCSIDTpl.INSTANCE, false);
    addElementTemplate(T02Tpl.INSTANCE, false);
    addElementTemplate(T02x84Tpl.INSTANCE, false);
    addElementTemplate(T02xBETpl.INSTANCE, false);
    addElementTemplate(T24Tpl.INSTANCE, false);
    addElementTemplate(T46Tpl.INSTANCE, false);
    addElementTemplate(T47Tpl.INSTANCE, false);
    addElementTemplate(T65Tpl.INSTANCE, false);
  }


  @Override
  public RichContainer instantiate(L2ParentElement parent)
  {
    // The declared return type is RichContainer, so TripletContainer must be one of its subtypes.
    TripletContainer container = new TripletContainer(parent, this);
    
    return container;
  }
}
