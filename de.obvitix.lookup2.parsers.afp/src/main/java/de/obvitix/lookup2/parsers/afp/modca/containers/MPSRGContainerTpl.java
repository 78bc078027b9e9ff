/*
 * Describes a hidden container template whose only element template is MPSRGTpl. It builds
 * RichContainerContext instances for each parsed occurrence. INSTANCE starts without children, and
 * a later call to constitute registers MPSRGTpl.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.records.MPSRGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

@SuppressWarnings("nls")
public class MPSRGContainerTpl extends RichContainerTpl
{
  public static final MPSRGContainerTpl INSTANCE = new MPSRGContainerTpl();

  public MPSRGContainerTpl()
  {
    super("MPS Repeating Groups", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
    // Hidden, so only the groups appear in the element tree display.
    setVisible(false);
  }

  /**
   * Attaches the single child template; without this call the container has nothing to match.
   */
  public void constitute()
  {
    addElementTemplate(MPSRGTpl.INSTANCE);
  }

  /**
   * Builds the context-carrying container type rather than a plain RichContainer.
   */
  @Override
  public RichContainer instantiate(L2ParentElement parent)
  {
    return new RichContainerContext(parent, this);
  }
}
