/*
 * Describes a hidden container template whose only child element template is MCF1RGTpl, and builds
 * a plain RichContainer for each parsed occurrence. The shared INSTANCE is created first.
 * Something must then call constitute to attach the child template, because the constructor does
 * not.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.records.MCF1RGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

@SuppressWarnings("nls")
public class MCF1RGContainerTpl extends RichContainerTpl
{
  public static final MCF1RGContainerTpl INSTANCE = new MCF1RGContainerTpl();

  public MCF1RGContainerTpl()
  {
    super("MCF-1 Repeating Groups", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
    // Hidden so that its repeating-group children show directly under the parent.
    setVisible(false);
  }

  /**
   * This is the only place the child template is added, so a container used before this call has
   * no child templates.
   */
  public void constitute()
  {
    addElementTemplate(MCF1RGTpl.INSTANCE);
  }

  @Override
  public RichContainer instantiate(L2ParentElement parent)
  {
    return new RichContainer(parent, this);
  }
}
