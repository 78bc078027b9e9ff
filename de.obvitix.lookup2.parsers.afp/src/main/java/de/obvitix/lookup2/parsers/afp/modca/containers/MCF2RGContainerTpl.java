/*
 * Describes a hidden container template whose single child element template is MCF2RGTpl, and
 * builds plain RichContainer nodes for it. Only INSTANCE is created at class load. A separate
 * later call to constitute registers the child, since the constructor leaves the template list
 * empty.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.records.MCF2RGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

@SuppressWarnings("nls")
public class MCF2RGContainerTpl extends RichContainerTpl
{
  public static final MCF2RGContainerTpl INSTANCE = new MCF2RGContainerTpl();

  public MCF2RGContainerTpl()
  {
    super("MCF-2 Repeating Groups", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
    // Hidden, so the children are shown without this wrapper level.
    setVisible(false);
  }

  /**
   * Registers the single child template; calling it twice would add MCF2RGTpl twice.
   */
  public void constitute()
  {
    addElementTemplate(MCF2RGTpl.INSTANCE);
  }

  @Override
  public RichContainer instantiate(L2ParentElement parent)
  {
    return new RichContainer(parent, this);
  }
}
