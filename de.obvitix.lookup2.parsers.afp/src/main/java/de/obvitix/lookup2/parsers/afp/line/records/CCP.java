/*
 * Record class for the CCP structured field. Its tree label shows the trimmed value of its
 * CCPidTpl child, and it falls back to the superclass label.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.line.fields.CCPidTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecordContext;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class CCP extends RichAFPRecordContext {

  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
  
  public CCP(L2ParentElement parent, RichRecordTpl template) {
    super(parent, template);
  }

  @Override
  public String getLabel() {
    // Looks down the element tree for a CCPidTpl field. With id CCP and value "AB  ", the label
    // becomes "CCP: AB".
    RichField ccpID = (RichField) findDownTpl(CCPidTpl.class);
    
    if (ccpID != null) {
      try {
        return getId() + ": " + ccpID.getValue().toString().trim();
      } catch (L2Exception e) {
        LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
        setMarker(Marker.ERROR);
      }
    }
    return super.getLabel();
  }
  

}
