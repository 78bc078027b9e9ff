/*
 * Table entry with no name and no reference, so it is drawn bold and is never a link.
 */
package de.obvitix.lookup2.parsers.impl.objects;

public class PropertiesTableEntryHeading extends PropertiesTableEntry {

  public PropertiesTableEntryHeading(PropertiesTableEntry parent, String type) {
    super(parent, type, null, null);
  }

  @Override
  public boolean isHeading() {
    return true;
  }

}
