/*
 * Defines the template for an EDI record's triplet container: the constructor fixes its name, icon
 * and length template and hides it, constitute registers six triplet templates, and instantiate
 * builds a TripletContainer from it for a given parent.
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

/**
 * Template for the triplet container of an EDI record; it accepts the same triplets as the ERG
 * container.
 */
public class EDITripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
   /**
    * Built once during class initialisation; the public constructor still allows further, separate
    * instances.
    */
   public static final EDITripletContainerTpl INSTANCE = new EDITripletContainerTpl();

   public EDITripletContainerTpl()
   {
      super("EDI Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
      setVisible(false);
   }

   /**
    * Kept out of the constructor, so building INSTANCE does not touch the six triplet template
    * classes; their INSTANCE fields are first read when this method runs.
    */
   public void constitute()
   {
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
      // Each call yields a new TripletContainer; the sibling container templates build the same
      // class, so only the template reference passed here differs between them.
      return new TripletContainer(parent, this);
   }
}
