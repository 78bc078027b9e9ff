/*
 * Templates the RCD Triplet Container. The constructor sets its name, icon and InnerLengthTpl
 * length handling and keeps it hidden, constitute registers fourteen accepted templates, and
 * instantiate returns a new TripletContainer for each parent it is given.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T22Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T69Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T6CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T7BTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T7ETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T89Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T91Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T93Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T95Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class RCDTripletContainerTpl
  extends RichContainerTpl implements L2TripletContainerTpl
{
  public final static RCDTripletContainerTpl INSTANCE
          = new RCDTripletContainerTpl();
  
  
  public RCDTripletContainerTpl()
  {
    // Only the name string differs from the other container templates; the null second argument
    // and the shared icon and length template are the same.
    super("RCD Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(),
            InnerLengthTpl.INSTANCE);
    setVisible(false);
  }
  
  
  public void constitute()
  {
    // The list opens with the three T02 variants, in the same order as the MPG, MPO and PPO
    // containers, but without the two T01 entries that come before them there. After that the
    // entries rise through T95Tpl, and T65Tpl comes last; every entry uses the flag false.
    addElementTemplate(T02Tpl.INSTANCE, false);
    addElementTemplate(T02x84Tpl.INSTANCE, false);
    addElementTemplate(T02xBETpl.INSTANCE, false);
    addElementTemplate(T22Tpl.INSTANCE, false);
    // T4EColorContainerTpl is resolved from this package, since it has no import.
    addElementTemplate(T4EColorContainerTpl.INSTANCE, false);
    addElementTemplate(T69Tpl.INSTANCE, false);
    addElementTemplate(T6CTpl.INSTANCE, false);
    addElementTemplate(T7BTpl.INSTANCE, false);
    addElementTemplate(T7ETpl.INSTANCE, false);
    addElementTemplate(T89Tpl.INSTANCE, false);
    addElementTemplate(T91Tpl.INSTANCE, false);
    addElementTemplate(T93Tpl.INSTANCE, false);
    addElementTemplate(T95Tpl.INSTANCE, false);
    addElementTemplate(T65Tpl.INSTANCE, false);
  }


  @Override
  public RichContainer instantiate(L2ParentElement parent)
  {
    // A fresh container for every call, linked to the parent and to this template.
    TripletContainer container = new TripletContainer(parent, this);
    
    return container;
  }
}
