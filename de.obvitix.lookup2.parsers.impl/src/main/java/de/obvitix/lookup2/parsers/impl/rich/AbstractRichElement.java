/*
 * Base for parsed elements built from a template. The id, title, visibility and editability all
 * come from the template fixed at construction. load forces reading through the subclass's
 * materialize, and the beforeRead and afterRead hooks frame each read.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.common.bundles.cmd.CommandLine;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.streams.L2BufferedInputStream;
import de.obvitix.lookup2.parsers.impl.AbstractElement;
import de.obvitix.lookup2.parsers.impl.BufferedTreeInputStream;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLength;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import org.eclipse.e4.core.contexts.IEclipseContext;

public abstract class AbstractRichElement<L2T extends L2RichElementTpl<?>>
      extends AbstractElement
      implements L2RichElement<L2T> {

   private final L2T template;

   public AbstractRichElement(L2ParentElement parentElement, L2T template) {
      super(parentElement);
      this.template = template;
   }

   @Override
   public void load() throws L2Exception {
      // Passes readNow as true so the element is read regardless of any lazy setting, with no
      // progress monitor.
      materialize(true, null);
   }

   protected abstract void materialize(boolean readNow, L2SubMonitor subMonitor) throws L2Exception;

   @Override
   public boolean beforeRead() {
      return true;
   }

   @Override
   public boolean afterRead() {

      L2RichLength<?> length = getLength();

      // Only length-field lengths are validated after a read; other lengths pass unchecked, and
      // the hook always reports that reading may go on.
      if (length instanceof LengthFieldLength) {
         LengthFieldLength lengthFieldLength = (LengthFieldLength) length;

         lengthFieldLength.validateOriginalLength();
      }

      return true;
   }

   @Override
   public L2T getTemplate() {
      return template;
   }

   @Override
   public String getId() {
      return getTemplate().getId();
   }

   @Override
   public String getTitle() {
      return getTemplate().getTitle();
   }

   @Override
   public String searchableString() {
      return getTemplate().isVisible() ? getTitle() : null;
   }

   @Override
   public boolean isVisible() {
      // Elements of invisible templates are still shown when the command line in the Eclipse
      // context reports debug mode.
      return getTemplate().isVisible() || getContextVariable(IEclipseContext.class).get(CommandLine.class).debugMode();
   }

   @Override
   public boolean isEditable() {
      return getTemplate().isEditable();
   }

   @Override
   public String toString() {
      return this.getClass().getSimpleName() + " (" + ((template != null)
            ? template.getClass().getSimpleName()
            : "noTpl") + ")";
   }

   @Override
   public boolean update(L2EditingDomain.EVENT_TYPE eventType) {
      // True only when there is a parent and it resolves the same L2Parser from its context as
      // this element does. A root element, or one under a different parser, returns false.
      if (getParent() != null && getParent().getContextVariable(L2Parser.class) == getContextVariable(L2Parser.class)) {
         return true;
      }
      return false;
   }

   public L2BufferedInputStream getInputStream(int bufferSize) {
      // Each call builds a new stream with its own buffer of bufferSize bytes.
      return new BufferedTreeInputStream(this, new byte[bufferSize]);
   }
}
