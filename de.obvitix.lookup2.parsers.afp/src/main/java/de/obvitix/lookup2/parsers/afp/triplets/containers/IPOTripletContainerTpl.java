/*
 * Template for a triplet container with eight allowed record templates, built the same way as the
 * others. The constructor sets the label, icon, inner length template and visibility, and
 * constitute() registers the children in a fixed order. instantiate() produces a new
 * TripletContainer for each parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T46Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T47Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class IPOTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
   public static final IPOTripletContainerTpl INSTANCE = new IPOTripletContainerTpl();
   

   public IPOTripletContainerTpl()
   {
      super("IPO Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
      setVisible(false);
   }

   public void constitute()
   {
      // The first five entries, the T01 pair and the three T02 variants, also open the IPG, IEL,
      // IOB and LLE lists. T46Tpl and T47Tpl appear only in this container.
      addElementTemplate(T01GCSGIDTpl.INSTANCE,    false);
      addElementTemplate(T01CCSIDTpl.INSTANCE,     false);
      addElementTemplate(T02Tpl.INSTANCE,          false);
      addElementTemplate(T02x84Tpl.INSTANCE,       false);
      addElementTemplate(T02xBETpl.INSTANCE,       false);
      addElementTemplate(T46Tpl.INSTANCE,          false);
      addElementTemplate(T47Tpl.INSTANCE,          false);
      addElementTemplate(T65Tpl.INSTANCE,          false);
   }

   @Override
   public RichContainer instantiate(final L2ParentElement parent)
   {
      // Nothing is cached; every call yields a separate container.
      return new TripletContainer(parent, this);
   }
}
