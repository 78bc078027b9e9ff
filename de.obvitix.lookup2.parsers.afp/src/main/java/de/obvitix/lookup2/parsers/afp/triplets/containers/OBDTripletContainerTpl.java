/*
 * Templates the OBD Triplet Container: a hidden template with InnerLengthTpl length handling whose
 * constitute method lists eight accepted templates. instantiate wraps each parent in a fresh
 * TripletContainer tied to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T43Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4BTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T70Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T71Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T76Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class OBDTripletContainerTpl
  extends RichContainerTpl implements L2TripletContainerTpl
{
  public final static OBDTripletContainerTpl INSTANCE
          = new OBDTripletContainerTpl();
  
  
  public OBDTripletContainerTpl()
  {
    super("OBD Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(),
            InnerLengthTpl.INSTANCE);
    setVisible(false);
  }
  
  
  public void constitute()
  {
    // The entries run in ascending order up to T76Tpl. T65Tpl is then appended out of sequence,
    // the same final place it takes in each of these container templates.
    addElementTemplate(T43Tpl.INSTANCE, false);
    addElementTemplate(T4BTpl.INSTANCE, false);
    addElementTemplate(T4CTpl.INSTANCE, false);
    // T4EColorContainerTpl needs no import because it is declared in this same package.
    addElementTemplate(T4EColorContainerTpl.INSTANCE, false);
    addElementTemplate(T70Tpl.INSTANCE, false);
    addElementTemplate(T71Tpl.INSTANCE, false);
    addElementTemplate(T76Tpl.INSTANCE, false);
    addElementTemplate(T65Tpl.INSTANCE, false);
  }


  @Override
  public RichContainer instantiate(L2ParentElement parent)
  {
    // A new object on every call, so containers are never shared between parents.
    TripletContainer container = new TripletContainer(parent, this);
    
    return container;
  }
}
