/*
 * Template for a triplet container that admits only two record templates, T6DTpl and T65Tpl, which
 * constitute() registers. Each call to instantiate() wraps a parent in a new TripletContainer tied
 * to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T6DTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class FNCTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
   public static final FNCTripletContainerTpl INSTANCE = new FNCTripletContainerTpl();
   

   public FNCTripletContainerTpl()
   {
      super("FND Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
      setVisible(false);
   }

   /**
    * Must run before the child list is used, because the constructor leaves that list empty.
    * T65Tpl is added after T6DTpl.
    */
   public void constitute()
   {
      addElementTemplate(T6DTpl.INSTANCE,       false);
      addElementTemplate(T65Tpl.INSTANCE,       false);
   }

   @Override
   public RichContainer instantiate(final L2ParentElement parent)
   {
      return new TripletContainer(parent, this);
   }
}
