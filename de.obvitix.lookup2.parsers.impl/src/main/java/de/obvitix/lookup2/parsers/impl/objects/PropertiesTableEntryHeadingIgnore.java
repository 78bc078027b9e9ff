package de.obvitix.lookup2.parsers.impl.objects;

/**
 * Heading whose entire subtree is left out when the search text is collected.
 */
public class PropertiesTableEntryHeadingIgnore extends PropertiesTableEntryHeading {

  public PropertiesTableEntryHeadingIgnore(PropertiesTableEntry parent, String type) {
    super(parent, type);
  }

}
