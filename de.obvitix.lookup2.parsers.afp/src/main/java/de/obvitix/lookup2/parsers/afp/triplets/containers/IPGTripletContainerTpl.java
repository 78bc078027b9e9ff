/*
 * Template for a triplet container that permits seven record templates: the T01 GCSGID and CCSID
 * pair, the three T02 variants, T5ATpl and T65Tpl. The constructor sets the label, icon, length
 * template and visibility. constitute() must be called to fill the list, and instantiate() wraps
 * each parent in a new TripletContainer.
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

public class IPGTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
   public static final IPGTripletContainerTpl INSTANCE = new IPGTripletContainerTpl();
   

   public IPGTripletContainerTpl()
   {
      super("IPG Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
      setVisible(false);
   }

   /**
    * Matches the IPO list except that T5ATpl stands where IPO has T46Tpl and T47Tpl.
    */
   public void constitute()
   {
      addElementTemplate(T01GCSGIDTpl.INSTANCE,       false);
      addElementTemplate(T01CCSIDTpl.INSTANCE,        false);
      addElementTemplate(T02Tpl.INSTANCE,             false);
      addElementTemplate(T02x84Tpl.INSTANCE,          false);
      addElementTemplate(T02xBETpl.INSTANCE,          false);
      addElementTemplate(T5ATpl.INSTANCE,             false);
      addElementTemplate(T65Tpl.INSTANCE,             false);
   }

   @Override
   public RichContainer instantiate(final L2ParentElement parent)
   {
      // Gives the new container a reference to this template along with its parent.
      return new TripletContainer(parent, this);
   }
}
