package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Customized field for GCSGID values.
 * <p>
 * The value 0xFFFF signals that all GCSGID's can handle the font with the associated Font Local ID.
 * May occurr only once. If any of the other fields are present, then they refer to all of the GCSGID
 * values in this sub-definition of the font character set.
 * </p>
 */
public class GCSGID extends RichField {
  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

  public GCSGID(L2ParentElement parentElement, RichFieldTpl template) {
    super(parentElement, template);
  }

  @Override
  public String printValue() {
    try {
      // 65535 is 0xFFFF, the largest two-byte unsigned value; only this value prints as "All", and
      // any other value uses the default formatting.
      if (getValue().asLong() == 65535) {
        return "All";
      } else {
          return super.printValue();
      }
    } catch (L2Exception e) {
      // This assumes the context variable is an MTrimmedWindow; if it is null, hashCode()
      // throws NullPointerException inside this handler.
      LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(),
          this, e.getLocalizedMessage(), e);
      getParent().setMarker(Marker.ERROR);
      return "{Error}";
    }
  }

}
