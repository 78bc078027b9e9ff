/*
 * Template for a triplet container whose constitute() admits four record templates: the three T02
 * variants and T65Tpl. Its instantiate() builds one TripletContainer per parent. The list is the
 * one ERG registers without ERG's two leading T01 variants.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class FNDTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
   public static final FNDTripletContainerTpl INSTANCE = new FNDTripletContainerTpl();
   

   public FNDTripletContainerTpl()
   {
      super("FND Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
      // Sets visibility to false while the template is built, as all ten container templates here
      // do.
      setVisible(false);
   }

   /**
    * Adds the children in this sequence, and T65Tpl comes last, as in every other container
    * template here.
    */
   public void constitute()
   {
      addElementTemplate(T02Tpl.INSTANCE,       false);
      addElementTemplate(T02x84Tpl.INSTANCE,    false);
      addElementTemplate(T02xBETpl.INSTANCE,    false);
      addElementTemplate(T65Tpl.INSTANCE,       false);
   }

   @Override
   public RichContainer instantiate(final L2ParentElement parent)
   {
      return new TripletContainer(parent, this);
   }
}
