/*
 * Declares a hidden container that spans its parent's remaining length and registers the OFFSET
 * field as its only child template. instantiate builds a plain RichContainer bound to this
 * template, so no extra end-of-read check runs.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.OFFSETTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class GORRepeatingGroupsContainerTpl extends RichContainerTpl
   {
   public static final GORRepeatingGroupsContainerTpl INSTANCE = new GORRepeatingGroupsContainerTpl();
   
   public GORRepeatingGroupsContainerTpl()
      {
      super("GIR Repeating Groups",
            null,
            Icons.PTOCA_SDF_CONTAINER.getImage(),
            RemainingLengthTpl.INSTANCE);
      
      // Marked invisible right after the superclass is set up, as the control-sequence container
      // is.
      setVisible(false);
      }

   public void constitute()
      {
      addElementTemplate(OFFSETTpl.INSTANCE);
      }

   @Override
   public RichContainer instantiate(L2ParentElement parentElement)
      {
      return new RichContainer(parentElement, this);
      }
   
   }
