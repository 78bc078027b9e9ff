package de.obvitix.lookup2.parsers.afp.ptoca.containers;

import de.obvitix.lookup2.parsers.afp.ptoca.records.IUnchainedCS;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

/**
 * Control sequence container that refuses to finish cleanly when its content ends with an
 * unchained control sequence.
 */
public class ITCCSContainer extends RichContainer
   {

   public ITCCSContainer(L2ParentElement parentElement, RichContainerTpl template)
      {
      super(parentElement, template);
      }

   @Override
   public boolean afterRead()
      {
      boolean proceed = super.afterRead();
      // A failure reported by the base class is passed on unchanged, before any check on the
      // children.
      if (!proceed)
         return proceed;
      
      // when the last record in the container is an unchained control sequence,
      // end-processing of the container fails so that the parser checks the length
      // against the structured field that contains it.
      
      if (getChildren().isEmpty())
         return false;

      // Only the last child is inspected; unchained sequences earlier in the list do not affect
      // the result.
      Object lastRecordTemplate = ((L2RichElement)getChildren().get(getChildren().size()-1)).getTemplate();
      // Returning false here lets the parser check the length against the enclosing structured
      // field instead of accepting the container as complete.
      if (lastRecordTemplate instanceof IUnchainedCS)
         return false;
      
      return proceed;
      }

   }
