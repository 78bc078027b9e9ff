/*
 * Record node for Invoke Data Map. After the normal read, it pulls the data map name out of its
 * DMNameTpl child and caches it for the tree label and for callers of getDataMapName(). IDMTpl
 * creates these nodes.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.modca.fields.DMNameTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

// Invoke Data Map
public class IDM extends RichAFPRecord {

  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

  /**
   * Empty until afterRead() finds a DMName field; it stays empty if that field is missing or fails
   * to read.
   */
  private String dataMapName = "";

  public IDM(L2ParentElement parent, RichRecordTpl tpl) {
    super(parent, tpl);
  }

  @Override
  public boolean afterRead() {
    // Base processing runs first; when it reports false, the name is not extracted.
    boolean proceed = super.afterRead();
    if (!proceed) {
      return proceed;
    }

    // find data field
    RichField element = (RichField) findDownTpl(DMNameTpl.class);
    if (element != null)
    {
      try {
        // Trimmed so that spaces around the name do not show in the label.
        dataMapName = element.getValue().toString().trim();
      } catch (L2Exception e) {
        // The error is logged against the window context and the record is marked ERROR, but
        // afterRead() still returns proceed.
        LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(),
            e);
        setMarker(Marker.ERROR);
      }
    }

    return proceed;
  }

  @Override
  public String getLabel() {
    // Example: id "IDM" and name "MAP1" give "IDM: MAP1"; with no name the label ends in ": ".
    return getId() + ": " + dataMapName;
  }

  public String getDataMapName() {
    return dataMapName;
  }
}
