/*
 * Builds a context-carrying container node whose label includes the name taken from a BMM record
 * found beneath it.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BMM;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class MediumMapContainer extends RichContainerContext
{
  public MediumMapContainer(L2ParentElement parent, RichContainerTpl template)
  {
    super(parent, template);
  }

  /**
   * If the BMM record is absent, or its long name is null or empty, only the base label is
   * returned. For example, a base label "Medium Map" and a long name "MM01" give "Medium Map:
   * MM01".
   */
  @Override
  public String getLabel()
  {
    // The search runs on every label request, so the label reflects whatever BMM record is
    // currently below this node.
    final BMM mmData = findDown(BMM.class);

    // Attach the medium map name
    if(mmData != null && mmData.getLongName() != null && !mmData.getLongName().isEmpty())
      return super.getLabel() + ": " + mmData.getLongName();

    return super.getLabel();
  }
}
