/*
 * Base for rich elements. It keeps the template that supplies id, title and visibility, and leaves
 * reading to each subclass's materialize. load materializes at once without a progress monitor.
 * The default beforeRead and afterRead return true, so a container's read sequence goes on unless
 * a subclass overrides them.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.common.bundles.cmd.CommandLine;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichElementTpl;
import de.obvitix.lookup2.parsers.impl.structure.AbstractElement;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import org.eclipse.e4.core.contexts.IEclipseContext;

public abstract class AbstractRichElement<L2T extends L2RichElementTpl<?>> extends AbstractElement
    implements L2RichElement<L2T>
{
  private final L2T template;

  public AbstractRichElement(L2ParentElement parentElement, L2T template)
  {
    super(parentElement);
    this.template = template;
  }

  @Override
  public void load() throws L2Exception
  {
    materialize(true, null);
  }

  /**
   * Wird quasi abgeleitet, das heißt, jeder Typ von Element implementiert nur die erforderliche Logik intern.
   */
  protected abstract void materialize(boolean readNow, L2SubMonitor subMonitor) throws L2Exception;

  @Override
  public boolean beforeRead()
  {
    return true;
  }

  @Override
  public boolean afterRead()
  {
    return true;
  }

  @Override
  public L2T getTemplate()
  {
    return template;
  }

  public final String getId()
  {
    return getTemplate().getId();
  }

  @Override
  public String getTitle()
  {
    return getTemplate().getTitle();
  }

  @Override
  public String searchableString()
  {
    // Elements of a hidden template are left out of search by returning null.
    return getTemplate().isVisible() ? getTitle() : null;
  }

  @Override
  public boolean isVisible()
  {
    // An invisible template still shows in debug mode; this needs an IEclipseContext holding a
    // CommandLine in the element's context.
    return getTemplate().isVisible() || getContextVariable(IEclipseContext.class).get(CommandLine.class).debugMode();
  }

  @Override
  public String toString()
  {
    // Prints "noTpl" in place of the template class when the template is null.
    return getClass().getSimpleName() + " (" + (template != null ? template.getClass().getSimpleName() : "noTpl") + ")";
  }
}
