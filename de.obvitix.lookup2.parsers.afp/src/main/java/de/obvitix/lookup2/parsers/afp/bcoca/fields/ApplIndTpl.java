/*
 * Describes a one-byte Application indicator field that holds an uninterpreted raw blob, with no
 * checks and no value set.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ApplIndTpl extends RichFieldTpl {

  // SINGLETON
  public static final ApplIndTpl INSTANCE = new ApplIndTpl();

  public ApplIndTpl() {
    super("ApplInd", "Application indicator", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
        (L2RichDataType) RawBlob.INSTANCE);
  }

  /**
   * Builds a Version element from the parent and this template, not a plain RichField; each call
   * gives a new object.
   */
  @Override
  public RichField instantiate(final L2ParentElement parentElement) {
    return new Version(parentElement, this);
  }
}
