/*
 * Field that prints its decoded number through NumberFormat with at least one fraction digit; the
 * three CIELAB templates create it.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.text.NumberFormat;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Printable field showing at least one decimal place.
 * 
 */
public class CIELABValue extends RichField {

  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

  public CIELABValue(final L2ParentElement parent, final RichFieldTpl template) {
    super(parent, template);
  }

  /**
   * Uses the default locale, so 50 prints as "50.0" in English and "50,0" in German, and it rounds
   * beyond three fraction digits, so 12.3456 gives "12.346".
   */
  @Override
  public String printValue() {
    try {
      final NumberFormat nf = NumberFormat.getNumberInstance();
      nf.setMinimumFractionDigits(1);
      return nf.format(getValue().asDouble());
    }
    catch (final L2Exception e) {
      LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
          e.getLocalizedMessage(), e);
      getParent().setMarker(Marker.ERROR);
      return null;
    }
  }

}
