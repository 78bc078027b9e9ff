/*
 * Template for a two-byte unsigned binary field named Index, with no long name, created as a plain
 * RichField through the shared INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class IndexedColorValueTpl extends RichFieldTpl {

  public static final IndexedColorValueTpl INSTANCE = new IndexedColorValueTpl();

  public IndexedColorValueTpl() {
    // The long name is passed as null, so this field only has the short name "Index".
    super(
      "Index",
      null,
      FixedLengthTpl.LENGTH_2,
      BinaryInteger.UBIN
    );
  }

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    return new RichField(parent, this);
  }
}
