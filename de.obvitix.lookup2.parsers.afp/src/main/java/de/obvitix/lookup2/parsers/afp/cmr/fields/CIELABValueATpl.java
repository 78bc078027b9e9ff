/*
 * Template for a 2-byte CIELAB a* field decoded by BinaryCIELabAB. instantiate returns a
 * CIELABValue rather than a plain RichField, so the decoded value prints with at least one decimal
 * place, for example 12 as "12.0".
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.BinaryCIELabAB;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * "CIELAB Chrominance A" field.
 * 
 * Format:
 * <ul>
 * <li>Bytes: 2</li>
 * <li>Binary CIELAB chrominance value</li>
 * </ul>
 * 
 */
public class CIELABValueATpl extends RichFieldTpl {

  public static final CIELABValueATpl INSTANCE = new CIELABValueATpl();

  @Override
  public RichField instantiate(final L2ParentElement parentElement) {
    return new CIELABValue(parentElement, this);
  }

  public CIELABValueATpl() {
    super("a*", "CIELAB Chrominance A", FixedLengthTpl.LENGTH_2, BinaryCIELabAB.INSTANCE);
  }

}
