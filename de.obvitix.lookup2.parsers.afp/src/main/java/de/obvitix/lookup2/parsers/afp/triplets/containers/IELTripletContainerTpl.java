/*
 * Template for the triplet container that allows fifteen record templates. The constructor only
 * sets the label, icon, length template and visibility. constitute() fills the child list, and
 * instantiate() gives each parent a new TripletContainer that keeps a reference to this template,
 * so every instance refers to the list built here.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T2DTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T56Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T57Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T58Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T59Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5ETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T81Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T83Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * Takes template registration and construction from RichContainerTpl and implements
 * L2TripletContainerTpl. Only constitute() and instantiate() are written out for this container.
 */
public class IELTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
   public static final IELTripletContainerTpl INSTANCE = new IELTripletContainerTpl();
   

   public IELTripletContainerTpl()
   {
      super("IEL Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
      setVisible(false);
   }

   /**
    * Registers fifteen templates in order: the plain T01 GCSGID and CCSID pair, the three T02
    * variants, then T2DTpl through T83Tpl, and T65Tpl at the end.
    */
   public void constitute()
   {
      addElementTemplate(T01GCSGIDTpl.INSTANCE,       false);
      addElementTemplate(T01CCSIDTpl.INSTANCE,        false);
      addElementTemplate(T02Tpl.INSTANCE,             false);
      addElementTemplate(T02x84Tpl.INSTANCE,          false);
      addElementTemplate(T02xBETpl.INSTANCE,          false);
      addElementTemplate(T2DTpl.INSTANCE,             false);
      addElementTemplate(T56Tpl.INSTANCE,             false);
      addElementTemplate(T57Tpl.INSTANCE,             false);
      addElementTemplate(T58Tpl.INSTANCE,             false);
      addElementTemplate(T59Tpl.INSTANCE,             false);
      addElementTemplate(T5ATpl.INSTANCE,             false);
      addElementTemplate(T5ETpl.INSTANCE,             false);
      addElementTemplate(T81Tpl.INSTANCE,             false);
      addElementTemplate(T83Tpl.INSTANCE,             false);
      addElementTemplate(T65Tpl.INSTANCE,             false);
   }

   @Override
   public RichContainer instantiate(final L2ParentElement parent)
   {
      // Creates a new container on each call and caches nothing, so two calls with the same parent
      // return two distinct objects.
      return new TripletContainer(parent, this);
   }
}
