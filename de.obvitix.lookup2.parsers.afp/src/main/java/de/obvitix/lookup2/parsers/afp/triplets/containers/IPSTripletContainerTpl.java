/*
 * Template for a triplet container that admits four record templates: the T01 GCSGID and CCSID
 * pair, T27Tpl and T65Tpl. The constructor leaves the list empty until constitute() fills it, and
 * instantiate() makes one TripletContainer per parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T27Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class IPSTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
   public static final IPSTripletContainerTpl INSTANCE = new IPSTripletContainerTpl();
   

   public IPSTripletContainerTpl()
   {
      super("IPS Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
      setVisible(false);
   }

   public void constitute()
   {
      addElementTemplate(T01GCSGIDTpl.INSTANCE,    false);
      addElementTemplate(T01CCSIDTpl.INSTANCE,     false);
      // T27Tpl appears in no other container template here. The T01 pair before it and T65Tpl
      // after it are the same as in IMM.
      addElementTemplate(T27Tpl.INSTANCE,          false);
      addElementTemplate(T65Tpl.INSTANCE,          false);
   }

   @Override
   public RichContainer instantiate(final L2ParentElement parent)
   {
      // Returns a new container on each call, bound to this template.
      return new TripletContainer(parent, this);
   }
}
