/*
 * Templates the MPG Triplet Container: the constructor fixes its name, icon and length handling
 * and hides it, constitute registers the triplet record templates it may hold, and instantiate
 * creates TripletContainer objects bound to this template. One shared INSTANCE is built when the
 * class is initialised.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class MPGTripletContainerTpl
  extends RichContainerTpl implements L2TripletContainerTpl
{
  public final static MPGTripletContainerTpl INSTANCE
          = new MPGTripletContainerTpl();
  
  
  public MPGTripletContainerTpl()
  {
    // The second argument is passed as null, and the length template is the shared InnerLengthTpl
    // singleton rather than a new object.
    super("MPG Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(),
            InnerLengthTpl.INSTANCE);
    setVisible(false);
  }
  
  
  public void constitute()
  {
    // Seven record templates are registered, each with the flag false, in this order; the
    // constructor adds none, so they come only from this method.
    addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
    addElementTemplate(T01CCSIDTpl.INSTANCE, false);
    addElementTemplate(T02Tpl.INSTANCE, false);
    addElementTemplate(T02x84Tpl.INSTANCE, false);
    addElementTemplate(T02xBETpl.INSTANCE, false);
    addElementTemplate(T5ATpl.INSTANCE, false);
    addElementTemplate(T65Tpl.INSTANCE, false);
  }


  @Override
  public RichContainer instantiate(L2ParentElement parent)
  {
    // Each call returns a new container that holds the given parent and this template.
    TripletContainer container = new TripletContainer(parent, this);
    
    return container;
  }
}
