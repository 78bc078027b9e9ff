/*
 * Closes a named page group during parsing. After the base record read, ENG looks up the shared
 * global context variable MOST_RECENT_OBJECT, which must hold a NamedPageGroup. Unless the
 * factory's name check mode is NONE, it compares the group's begin name with the name read here
 * and reports a mismatch only as info. It then calls rewind on the group with this record. Any
 * other object, or none, is logged as an unexpected sequence, and this record is marked as an
 * error.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PGrpNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.NamedPageGroup;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import java.util.Objects;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class ENG extends EndRecordFQN {
  
  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$

  public ENG(L2ParentElement parentElement, RichRecordTpl template) {
    super(parentElement, template);
  }
  
  /**
   * Reports BSF_PGrpNameTpl as the name field class, the same template that ENGTpl.constitute adds
   * as this record's name field.
   */
  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_PGrpNameTpl.class;
  }
  
  @Override
  public boolean afterRead() {
    // The base result is returned unchanged; the checks below only log messages and set markers.
    boolean proceed = super.afterRead();
    L2DOMObject mostRecentObject = (L2DOMObject)getGlobalContextVariable("MOST_RECENT_OBJECT"); //$NON-NLS-1$
    // instanceof is false for null, so a missing MOST_RECENT_OBJECT takes the error branch.
    if (mostRecentObject instanceof NamedPageGroup) {
      if (((AFPParserFactory)getContext().get(L2ParserFactory.class)).getSfNameCheckMode() != SFNameCheckModes.NONE) {
        // No name check is made when there is no short name or when it is the wildcard *.
        if (getShortName() != null) {
          if(!getShortName().equals("*")) { //$NON-NLS-1$
            // A name should be checked
            String beginName;
            String endName;
            // TOKEN mode compares token name with short name; other non-NONE modes compare long
            // names.
            if (((AFPParserFactory)getContext().get(L2ParserFactory.class)).getSfNameCheckMode() == SFNameCheckModes.TOKEN) {
              beginName = ((NamedPageGroup)mostRecentObject).getTokenName();
              endName = getShortName();
            } else {
              beginName = ((NamedPageGroup)mostRecentObject).getLongName();
              endName = getLongName();
            }
            // Objects.equals treats two null names as equal, while a single null is a mismatch and
            // is printed as {}.
            if (!Objects.equals(beginName, endName)) {
              // Names differ
              LOGGER.info(
                  getContextVariable(MTrimmedWindow.class).hashCode(),
                  getId(),
                  this,
                  Messages.getString("BEGIN_END_NAMES_DONT_MATCH"), //$NON-NLS-1$
                  new String[]{endName != null ? endName : "{}", beginName != null ? beginName : "{}"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }
          }
        }
      }
      ((NamedPageGroup)mostRecentObject).rewind(this);
    } else {
      // Prints {none} when there is no object, otherwise the label of the object's parent.
      LOGGER.error(
              getContextVariable(MTrimmedWindow.class).hashCode(),
              getId(),
              this,
              Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"), //$NON-NLS-1$
              new String[]{mostRecentObject == null ? "{none}" : mostRecentObject.getParent().getLabel()}); //$NON-NLS-1$
          setMarker(Marker.ERROR);
    }
    return proceed;
  }
  
}
