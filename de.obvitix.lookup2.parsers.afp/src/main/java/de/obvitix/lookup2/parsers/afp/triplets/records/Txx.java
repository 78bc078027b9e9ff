/*
 * Models a triplet whose identifier is not recognised. Once the base read succeeds, it logs a
 * warning carrying the parsed TID value, if there is one, and sets an error marker. Its label
 * joins the record id, the title cut before " Triplet", and that TID value.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TID;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class Txx extends RichRecord {

  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$

  public Txx(L2ParentElement parent, RichRecordTpl template) {
    super(parent, template);
  }

  @Override
  public boolean afterRead() {
    boolean proceed = super.afterRead();

    // Returning early skips both the warning and the error marker when the base read declines to
    // proceed.
    if (!proceed) return proceed;

    // get the TID
    TID tid = findDownTpl(TIDTpl.class);
    // any TID?
    if (tid != null) {
      LOGGER.warn(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("UNKNOWN_TRIPLET"), //$NON-NLS-1$
              new String[] {tid.printValue()});
    }
    // set error marker
    setMarker(Marker.ERROR);

    return proceed;
  }

  @Override
  public String getLabel() {
    // get the TID
    TID tid = findDownTpl(TIDTpl.class);
    // any TID?
    if (tid != null) {
      // With the title "Unknown Triplet", the position is 7, so substring(0, 8) keeps "Unknown "
      // with its trailing space. A title that lacks " Triplet" (-1) or starts with it (0) is used
      // whole.
      int tripletTextPos = getTitle().lastIndexOf(" Triplet"); //$NON-NLS-1$
      return getId() + " " + (tripletTextPos > 0 ? getTitle().substring(0, tripletTextPos + 1) : getTitle()) + " (" + tid.printValue() + ")"; //$NON-NLS-1$
    }
    return super.getLabel();
  }

}
