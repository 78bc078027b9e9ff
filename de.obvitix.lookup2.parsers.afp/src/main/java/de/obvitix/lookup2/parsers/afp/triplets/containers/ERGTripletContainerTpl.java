/*
 * Describes one kind of triplet container: it gives the container a label, the shared
 * triplet-container icon and an inner length template, and lists six record templates that may
 * appear inside once constitute() has run. instantiate() then makes a TripletContainer bound to
 * this template for each parent it is given.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDInvalidPositionTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDInvalidPositionTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class ERGTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
   public static final ERGTripletContainerTpl INSTANCE = new ERGTripletContainerTpl();
   

   public ERGTripletContainerTpl()
   {
      // Passes null as the second argument, as every container template in this set does.
      super("ERG Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
      setVisible(false);
   }

   /**
    * The constructor does not call this method, so the list of allowed children stays empty until
    * something calls it. The other templates' INSTANCE fields are also read only at that point.
    */
   public void constitute()
   {
      // Uses the InvalidPosition variants of the two T01 templates, where IEL, IMM, IOB, IPG, IPO,
      // IPS and LLE register T01GCSGIDTpl and T01CCSIDTpl.
      addElementTemplate(T01GCSGIDInvalidPositionTpl.INSTANCE,  false);
      addElementTemplate(T01CCSIDInvalidPositionTpl.INSTANCE,   false);
      addElementTemplate(T02Tpl.INSTANCE,                       false);
      addElementTemplate(T02x84Tpl.INSTANCE,                    false);
      addElementTemplate(T02xBETpl.INSTANCE,                    false);
      addElementTemplate(T65Tpl.INSTANCE,                       false);
   }

   @Override
   public RichContainer instantiate(final L2ParentElement parent)
   {
      return new TripletContainer(parent, this);
   }
}
