/*
 * Defines the container for initial text conditions: it spans the remaining length, stays visible
 * and registers ITCCSIRecordTpl as its only child template. Its instances are RichContainerContext
 * objects rather than plain RichContainers.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.records.ITCCSIRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ITCPTCSContainerTpl extends RichContainerTpl
   {
   public static final ITCPTCSContainerTpl INSTANCE = new ITCPTCSContainerTpl();

   public ITCPTCSContainerTpl()
      {
      super("Initial Text Conditions",
            null,
            Icons.PTOCA_SDF_CONTAINER.getImage(),
            RemainingLengthTpl.INSTANCE);
      }
   
   public void constitute()
      {
      addElementTemplate(ITCCSIRecordTpl.INSTANCE);
      }
   
   @Override
   public RichContainer instantiate(L2ParentElement parentElement)
      {
      // RichContainerContext is used here, while the two hidden containers return RichContainer or
      // ITCCSContainer.
      return new RichContainerContext(parentElement, this);
      }
   
   }
