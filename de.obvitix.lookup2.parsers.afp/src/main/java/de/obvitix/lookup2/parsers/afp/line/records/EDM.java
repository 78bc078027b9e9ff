/*
 * Record class for the EDM structured field, which closes a DataMap. After the base afterRead, it
 * reads the global MOST_RECENT_OBJECT. If that is a DataMap, it may compare the begin and end
 * names, then rewinds the DataMap through this record. Otherwise it logs an unexpected sequence
 * and marks itself ERROR.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.line.fields.BSF_DMNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EndRecord;
import de.obvitix.lookup2.parsers.afp.objects.DataMap;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import java.util.Objects;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class EDM extends EndRecord {

  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
  
  public EDM(L2ParentElement parent, RichRecordTpl template) {
    super(parent, template);
  }

  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_DMNameTpl.class;
  }

  @Override
  public boolean afterRead() {
    boolean rc = super.afterRead();
    // A missing variable gives null, which fails instanceof and takes the else branch, where the
    // log shows "{none}".
    L2DOMObject recent = (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT");
    if (recent instanceof DataMap) {
      // Names are compared only when the factory's check mode is not NONE and the short name is
      // present and is not the wildcard "*".
      if ( ((AFPParserFactory)getContext().get(L2ParserFactory.class)).getSfNameCheckMode() != SFNameCheckModes.NONE 
          && getShortName() != null && !getShortName().equals("*")) {
        String begDmName = ((DataMap)recent).getTokenName();
        String endDmName = getShortName();
        // Objects.equals treats two nulls as equal. A mismatch is only logged at info level, with
        // "{}" for a null name, and the rewind still happens.
        if (!Objects.equals(begDmName, endDmName)) {
          LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("BEGIN_END_NAMES_DONT_MATCH"), new String[] {
            endDmName != null ? endDmName : "{}", begDmName != null ? begDmName: "{}" });
        }
      }
      ((DataMap)recent).rewind(this);
    } else {
      // The log names the label of the recent object's parent, and the record's ERROR marker flags
      // the break in sequence.
      LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"), new String[] {
        recent == null ? "{none}" : recent.getParent().getLabel() });
      setMarker(Marker.ERROR);
    }
    return rc;
  }
}
