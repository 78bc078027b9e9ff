/*
 * Holds the child element templates that a container template allows, each paired with mandatory
 * and lazy flags, in an ordered map and also in a list kept in insertion order. Every add method
 * ends in addElementTemplateInternal, which rejects templates without a length and records the
 * rest in both collections. The lazy variants first drop the lazy flag for invisible late-binding
 * templates. The map is handed out through getElementTemplates, which runs constitute once on
 * first access, and the container's reader walks it in key order when choosing the template for
 * the next child.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.rich.L2RichAttributes;
import de.obvitix.lookup2.parsers.api.rich.L2RichContainerTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.attributes.NoOffsetAttributes;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.swt.graphics.Image;

public abstract class AbstractRichContainerTpl<L2E extends AbstractRichContainer<?>>
      extends AbstractRichParentElementTpl<L2E>
      implements L2RichContainerTpl<L2E> {

   /** The service for logging. */
   private static final CdoLogger LOGGER = new CdoLogger("System");

   /**
    * The map is sorted by the templates' compareTo, so templates with a fingerprint come before
    * those without. A template that compares 0 to an existing key replaces that key's attributes
    * instead of adding an entry, while the children list still gets it.
    */
   private TreeMap<L2RichElementTpl<?>, L2RichAttributes> elementTemplates;
   private List<L2RichElementTpl<?>>                      children;
   private boolean constituted;

   public AbstractRichContainerTpl(String id, String title, Image image, L2RichLengthTpl<?> length) {
      super(id, title, image, length);
      this.elementTemplates = new TreeMap<>();
      this.children = new ArrayList<>();
      this.constituted = false;
   }

   /**
    * Calls the constitution procedure for the children templates and uses a filter to exclude duplicated templates
    * from the list of possible children.
    *
    * @return the filtered constituted map of elementTemplates
    */
   public synchronized Map<L2RichElementTpl<?>, L2RichAttributes> getElementTemplates() {
      // The flag is set only after constitute returns, so if constitute throws, the next call runs
      // it again. Synchronized keeps two threads from constituting at the same time.
      if (!constituted) {
         constitute();
         constituted = true;
      }
      return elementTemplates;
   }

   //@formatter:off
   @Override public Set<L2RichElementTpl<?>>              getChildren()     { return getElementTemplates().keySet();    }
   @Override public List<L2RichElementTpl<?>>             getChildrenList() { return Collections.unmodifiableList(children); }

   public void addElementTemplate(L2RichElementTpl<?> elementTemplate)                               { addElementTemplate(elementTemplate, true); }
   public void addElementTemplate(L2RichElementTpl<?> elementTemplate, boolean mandatory)            { addElementTemplateInternal(elementTemplate, mandatory, false); }
   public void addLazyElementTemplate(L2RichElementTpl<?> elementTemplate)                           { addLazyElementTemplate(elementTemplate, true); }
   //@formatter:on

   public void addLazyElementTemplate(L2RichElementTpl<?> elementTemplate, boolean mandatory) {
      boolean lazy = true;
      // Lazy is kept only when the template is visible or its length is not late-binding. For
      // example, an invisible template with a late-binding length is added as eager, with a
      // warning.
      if (!elementTemplate.isVisible() && elementTemplate.getLengthTpl().isLateBinding()) {
         LOGGER.warn(Messages.getString("LAZY_FLAG_NOT_VALID_ON_INVISIBLE_LATE_BINDING_LENGTH_ELEMENTS"),
                     getClass().getSimpleName(),
                     elementTemplate.getClass().getSimpleName());
         lazy = false;
      }
      addElementTemplateInternal(elementTemplate, mandatory, lazy);
   }

   void addElementTemplateInternal(L2RichElementTpl<?> elementTemplate, boolean mandatory, boolean lazy) {
      // Templates with a NoLengthTpl are logged and skipped, so they end up in neither collection.
      if (elementTemplate.getLengthTpl() instanceof NoLengthTpl) {
         LOGGER.error(Messages.getString("NO_LENGTH_ELEMENTS_NOT_ALLOWED_AS_CONTAINER_CHILDS"),
                      elementTemplate.getClass().getSimpleName(),
                      getClass().getSimpleName());
         return;
      }

      /* The children mappings */
      elementTemplates.put(elementTemplate, new NoOffsetAttributes(mandatory, lazy));
      children.add(elementTemplate);
   }
}
