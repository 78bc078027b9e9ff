/*
 * Record for Transparent Data control sequences that builds its label and search text from the
 * TRNDATATpl field found below it. Both overrides look that field up, trim its value and prefix
 * the record id. When the field is absent they fall back to CSRecord. When reading the value
 * throws L2Exception they log it against the window context, mark the record with Marker.ERROR and
 * also fall back.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.TRNDATATpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class TRN extends CSRecord {

  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

  public TRN(L2ParentElement aParentElement, RichRecordTpl aTemplate) {
    super(aParentElement, aTemplate);
  }

  @Override
  public String getLabel() {
    RichField field = (RichField) findDownTpl(TRNDATATpl.class);
    if (field != null) {
      try {
        String value = field.getValue().toString().trim();
        // A trimmed value of 10 characters gives the id, ": " and all 10 characters. One of 40
        // characters is cut to its first 32, trimmed again and followed by "...", so labels stay
        // short while searchableString keeps the full text.
        int length = Math.min(32, value.length());
        return getId() + ": "
            + (length < 32 ? value : value.substring(0, 32).trim() + "...");
      } catch (L2Exception e) {
        LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
            e.getLocalizedMessage(), e);
        setMarker(Marker.ERROR);
      }

    }
    return super.getLabel();
  }

  @Override
  public String searchableString() {
    RichField field = (RichField) findDownTpl(TRNDATATpl.class);
    if (field != null) {
      try {
        return getId() + ": " + field.getValue().toString().trim();
      } catch (L2Exception e) {
        LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
            e.getLocalizedMessage(), e);
        setMarker(Marker.ERROR);
      }
    }
    return super.searchableString();
  }

}
