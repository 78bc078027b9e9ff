/*
 * Describes one component of a Grid Points value as a single-byte unsigned binary field and
 * creates a plain RichField for it under a parent element. Fifteen shared instances, numbered 1 to
 * 15, differ only in their long name, so a record layout can list the components in order by
 * referring to ENTRY_1, ENTRY_2 and so on.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class GridPointsEntryTpl extends RichFieldTpl {

  /**
   * Each constant is built once when the class loads and differs from the others only in its long
   * name, e.g. ENTRY_3 gets "Grid Points (3. component)".
   */
  public static final GridPointsEntryTpl ENTRY_1 = new GridPointsEntryTpl(1);
  public static final GridPointsEntryTpl ENTRY_2 = new GridPointsEntryTpl(2);
  public static final GridPointsEntryTpl ENTRY_3 = new GridPointsEntryTpl(3);
  public static final GridPointsEntryTpl ENTRY_4 = new GridPointsEntryTpl(4);
  public static final GridPointsEntryTpl ENTRY_5 = new GridPointsEntryTpl(5);
  public static final GridPointsEntryTpl ENTRY_6 = new GridPointsEntryTpl(6);
  public static final GridPointsEntryTpl ENTRY_7 = new GridPointsEntryTpl(7);
  public static final GridPointsEntryTpl ENTRY_8 = new GridPointsEntryTpl(8);
  public static final GridPointsEntryTpl ENTRY_9 = new GridPointsEntryTpl(9);
  public static final GridPointsEntryTpl ENTRY_10 = new GridPointsEntryTpl(10);
  public static final GridPointsEntryTpl ENTRY_11 = new GridPointsEntryTpl(11);
  public static final GridPointsEntryTpl ENTRY_12 = new GridPointsEntryTpl(12);
  public static final GridPointsEntryTpl ENTRY_13 = new GridPointsEntryTpl(13);
  public static final GridPointsEntryTpl ENTRY_14 = new GridPointsEntryTpl(14);
  public static final GridPointsEntryTpl ENTRY_15 = new GridPointsEntryTpl(15);

  /**
   * The entry number only feeds the long name; the short name stays "Grid Points" and length and
   * type stay LENGTH_1 and UBIN for every position. Any int is accepted, so a caller can build
   * positions beyond 15.
   */
  public GridPointsEntryTpl(final int entry) {
    super(
      "Grid Points",
      "Grid Points (" + entry + ". component)",
      FixedLengthTpl.LENGTH_1,
      BinaryInteger.UBIN
    );
  }

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    // Each call returns a new field bound to the given parent and to this template.
    return new RichField(parent, this);
  }
}
