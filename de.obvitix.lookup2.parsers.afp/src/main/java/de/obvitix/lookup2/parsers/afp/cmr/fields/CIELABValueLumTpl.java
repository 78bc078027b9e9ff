package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.BinaryCIELabLum;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * "CIELAB Luminance" field.
 * 
 * Format:
 * <ul>
 * <li>Bytes: 2</li>
 * <li>Binary CIELAB luminance value</li>
 * </ul>
 * 
 */
public class CIELABValueLumTpl extends RichFieldTpl {

  public static final CIELABValueLumTpl INSTANCE = new CIELABValueLumTpl();

  @Override
  public RichField instantiate(final L2ParentElement parentElement) {
    // Uses CIELABValue so the decoded luminance prints with at least one decimal place.
    return new CIELABValue(parentElement, this);
  }

  public CIELABValueLumTpl() {
    // Two bytes decoded by the luminance type, which differs from the chrominance decoding used
    // for a* and b*.
    super("L*", "CIELAB Luminance", FixedLengthTpl.LENGTH_2, BinaryCIELabLum.INSTANCE);
  }

}
