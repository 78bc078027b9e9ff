/*
 * Template for the largest triplet container in this set, which admits twenty-one element
 * templates, one of them a nested container template rather than a record. Like the other
 * container templates, it sets its label, icon, inner length template and visibility when built.
 * It leaves the child list for constitute() to fill, and instantiate() turns each parent it
 * receives into a new TripletContainer bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T04Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T10Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T22Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4BTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T70Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T71Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T76Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T91Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T95Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T9ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T9CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.TFFTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class IOBTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
   public static final IOBTripletContainerTpl INSTANCE = new IOBTripletContainerTpl();
   

   public IOBTripletContainerTpl()
   {
      super("IOB Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
      setVisible(false);
   }

   /**
    * The constructor does not call this method, so reading the other templates' INSTANCE fields,
    * including the nested container's, is left to whoever calls constitute(). Until then the child
    * list is empty.
    */
   public void constitute()
   {
      addElementTemplate(T01GCSGIDTpl.INSTANCE,          false);
      addElementTemplate(T01CCSIDTpl.INSTANCE,           false);
      addElementTemplate(T02Tpl.INSTANCE,                false);
      addElementTemplate(T02x84Tpl.INSTANCE,             false);
      addElementTemplate(T02xBETpl.INSTANCE,             false);
      addElementTemplate(T04Tpl.INSTANCE,                false);
      addElementTemplate(T10Tpl.INSTANCE,                false);
      addElementTemplate(T22Tpl.INSTANCE,                false);
      addElementTemplate(T4BTpl.INSTANCE,                false);
      addElementTemplate(T4CTpl.INSTANCE,                false);
      // T4EColorContainerTpl needs no import because it is in this same package. It is registered
      // alongside the record templates, so an element of this container can itself be a container.
      addElementTemplate(T4EColorContainerTpl.INSTANCE,  false);
      addElementTemplate(T5ATpl.INSTANCE,                false);
      addElementTemplate(T70Tpl.INSTANCE,                false);
      addElementTemplate(T71Tpl.INSTANCE,                false);
      addElementTemplate(T76Tpl.INSTANCE,                false);
      addElementTemplate(T91Tpl.INSTANCE,                false);
      addElementTemplate(T95Tpl.INSTANCE,                false);
      addElementTemplate(T9ATpl.INSTANCE,                false);
      addElementTemplate(T9CTpl.INSTANCE,                false);
      // TFFTpl goes just before T65Tpl, which is registered last here as in every other container
      // template.
      addElementTemplate(TFFTpl.INSTANCE,                false);
      addElementTemplate(T65Tpl.INSTANCE,                false);
   }

   @Override
   public RichContainer instantiate(final L2ParentElement parent)
   {
      // Uses the same TripletContainer class as the other container templates; only the template
      // reference passed in differs.
      return new TripletContainer(parent, this);
   }
}
