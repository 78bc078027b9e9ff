/*
 * Table entry whose displayed value is its name followed by a list of local ids. For example, name
 * X with ids [5, 7] gives "X     (local Id: 5, 7)". An empty list still shows the empty
 * parentheses after the label.
 */
package de.obvitix.lookup2.parsers.impl.objects;

import de.obvitix.common.trees.ITreeParentNode;

import java.util.List;
import java.util.stream.Collectors;

public class PropertiesTableEntryLocalID extends PropertiesTableEntry implements ITreeParentNode<PropertiesTableEntry, PropertiesTableEntry> {

  /**
   * The ids are read on every getValue call, so a replacement passed to setLocalIds shows the next
   * time the row is redrawn.
   */
  private List<Long> localIds;

  public PropertiesTableEntryLocalID(PropertiesTableEntry parent, String type, String name, Object reference, List<Long> localIds) {
    super(parent, type, name, reference);
    this.localIds = localIds;
  }

  @Override
  public String getValue() {
    return getName() + localIds.stream()
      .map(id -> Long.toString(id))
      .collect(Collectors.joining(", ", "     (local Id: ", ")"));
  }

  public List<Long> getLocalIds() {
    return localIds;
  }

  public void setLocalIds(List<Long> localIds) {
    this.localIds = localIds;
  }

}
