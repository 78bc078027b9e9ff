/*
 * Holds the element templates a rich container may contain. Each template carries attributes
 * saying whether it is mandatory and whether it is read lazily. The map is filled by the add
 * methods and by constitute, which getElementTemplates runs once before it first hands the map
 * out. AbstractRichContainer then walks the map in key order, scoring each template against the
 * remaining data.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.structure.L2RichAttributes;
import de.obvitix.lookup2.parsers.api.structure.L2RichContainerTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.rich.attributes.NoOffsetAttributes;
import de.obvitix.lookup2.parsers.impl.structure.rich.lengths.NoLengthTpl;

import java.util.Map;
import java.util.TreeMap;

import org.eclipse.swt.graphics.Image;

public abstract class AbstractRichContainerTpl<L2E extends AbstractRichContainer<?>>
    extends AbstractRichParentElementTpl<L2E> implements L2RichContainerTpl<L2E>
{
  private static final CdoLogger LOGGER = new CdoLogger("System");

  /**
   * Keys are sorted by the templates' compareTo; for AbstractRichElementTpl keys, templates with a
   * fingerprint come before those without. Keys that compare equal share one entry, and a later
   * put replaces its attributes.
   */
  private TreeMap<L2RichElementTpl<?>, L2RichAttributes> elementTemplates = new TreeMap<>();
  private boolean constituted = false;

  public AbstractRichContainerTpl(String id, String title, Image image, L2RichLengthTpl<?> length)
  {
    super(id, title, image, length);
  }

  Map<L2RichElementTpl<?>, L2RichAttributes> getElementTemplates()
  {
    if (!constituted)
    {
      // constituted is set only after constitute returns, so a call that throws is repeated on the
      // next access.
      constitute();
      constituted = true;
    }
    return elementTemplates;
  }

  public void addElementTemplate(L2RichElementTpl<?> elementTemplate)
  {
    // Templates added without a flag are mandatory and not lazy.
    addElementTemplate(elementTemplate, true);
  }

  public void addElementTemplate(L2RichElementTpl<?> elementTemplate, boolean mandatory)
  {
    addElementTemplateInternal(elementTemplate, mandatory, false);
  }

  public void addLazyElementTemplate(L2RichElementTpl<?> elementTemplate)
  {
    addLazyElementTemplate(elementTemplate, true);
  }

  public void addLazyElementTemplate(L2RichElementTpl<?> elementTemplate, boolean mandatory)
  {
    boolean lazy = true;
    // Lazy is switched off for an invisible template whose length binds late, and the template is
    // added as a non-lazy entry after a warning.
    if (!elementTemplate.isVisible() && elementTemplate.getLengthTpl().isLateBinding())
    {
      LOGGER.warn(Messages.getString("LAZY_FLAG_NOT_VALID_ON_INVISIBLE_LATE_BINDING_LENGTH_ELEMENTS"),
          getClass().getSimpleName(), elementTemplate.getClass().getSimpleName());
      lazy = false;
    }
    addElementTemplateInternal(elementTemplate, mandatory, lazy);
  }

  void addElementTemplateInternal(L2RichElementTpl<?> elementTemplate, boolean mandatory, boolean lazy)
  {
    // Templates with a NoLengthTpl are logged as an error and never added.
    if (elementTemplate.getLengthTpl() instanceof NoLengthTpl)
    {
      LOGGER.error(Messages.getString("NO_LENGTH_ELEMENTS_NOT_ALLOWED_AS_CONTAINER_CHILDS"),
          elementTemplate.getClass().getSimpleName(), getClass().getSimpleName());
      return;
    }
    elementTemplates.put(elementTemplate, new NoOffsetAttributes(mandatory, lazy));
  }
}
