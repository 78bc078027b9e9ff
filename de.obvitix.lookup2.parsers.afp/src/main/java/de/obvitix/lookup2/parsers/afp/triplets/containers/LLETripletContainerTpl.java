/*
 * Template for a triplet container that admits ten record templates. Building it sets only the
 * label string, icon, inner length template and visibility. constitute() has to run before the
 * child list holds anything, and instantiate() makes a new TripletContainer for each parent, with
 * a reference to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T10Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4BTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4DTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T82Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * Uses the same base class, interface and instantiate() body as every other container template
 * here; only the registered list differs.
 */
public class LLETripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl
{
   public static final LLETripletContainerTpl INSTANCE = new LLETripletContainerTpl();
   

   public LLETripletContainerTpl()
   {
      super("IPO Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
      setVisible(false);
   }

   public void constitute()
   {
      // Every call passes false as the second argument, as in all the container templates here.
      addElementTemplate(T01GCSGIDTpl.INSTANCE,       false);
      addElementTemplate(T01CCSIDTpl.INSTANCE,        false);
      addElementTemplate(T02Tpl.INSTANCE,             false);
      addElementTemplate(T02x84Tpl.INSTANCE,          false);
      addElementTemplate(T02xBETpl.INSTANCE,          false);
      // T10Tpl and T4BTpl also appear in IOB, while T4DTpl and T82Tpl are registered only in this
      // container.
      addElementTemplate(T10Tpl.INSTANCE,             false);
      addElementTemplate(T4BTpl.INSTANCE,             false);
      addElementTemplate(T4DTpl.INSTANCE,             false);
      addElementTemplate(T82Tpl.INSTANCE,             false);
      addElementTemplate(T65Tpl.INSTANCE,             false);
   }

   @Override
   public RichContainer instantiate(final L2ParentElement parent)
   {
      // Each call creates a new container; two calls with the same parent give two different
      // objects.
      return new TripletContainer(parent, this);
   }
}
