/*
 * Template for a triplet container that admits four record templates. Building it sets only the
 * label, icon, length template and visibility. constitute() adds the children, and instantiate()
 * creates one TripletContainer per parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T73Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class IMMTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
   public static final IMMTripletContainerTpl INSTANCE = new IMMTripletContainerTpl();
   

   public IMMTripletContainerTpl()
   {
      super("IMM Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
      setVisible(false);
   }

   public void constitute()
   {
      // The T01 pair comes first and T65Tpl last. T73Tpl is the only entry that differs from the
      // IPS container, which registers T27Tpl in that slot.
      addElementTemplate(T01GCSGIDTpl.INSTANCE,    false);
      addElementTemplate(T01CCSIDTpl.INSTANCE,     false);
      addElementTemplate(T73Tpl.INSTANCE,          false);
      addElementTemplate(T65Tpl.INSTANCE,          false);
   }

   @Override
   public RichContainer instantiate(final L2ParentElement parent)
   {
      // Returns a new object on every call, bound to the given parent and to this template.
      return new TripletContainer(parent, this);
   }
}
