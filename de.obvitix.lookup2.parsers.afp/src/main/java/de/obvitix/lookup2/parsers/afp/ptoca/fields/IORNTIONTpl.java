/*
 * Declares the I-axis orientation field, read with FixedLengthTpl.LENGTH_2 and decoded by
 * BinaryOrientation. Its known values come from the shared Orientations enum, and
 * printUnknownEntity prints codes that are not in it.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.afp.Orientations;
import de.obvitix.lookup2.parsers.afp.datatypes.BinaryOrientation;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * l2afp internal
 *
 *
 */


public class IORNTIONTpl extends RichFieldTpl {

  public final static IORNTIONTpl INSTANCE = new IORNTIONTpl();


  public IORNTIONTpl() {
    super("IORNTION", "I-axis orientation", (L2RichLengthTpl)FixedLengthTpl.LENGTH_2, BinaryOrientation.INSTANCE);
  }


  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  public L2RichValueEntity[] getValueSet() {
    // Orientations is shared rather than nested as in GLYPHCTTpl, so adding an orientation there
    // changes the known set here and in any other place that returns it.
    return Orientations.values();
  }

  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
    // Formats the raw code in hex before the " - (unknown)" tag, so an unmatched code stays
    // visible.
    return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
  }

}
