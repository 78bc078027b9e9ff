/*
 * Closes an overlay during parsing. After the base record read, EMO looks up the shared global
 * context variable MOST_RECENT_OBJECT, which must hold an Overlay. Unless the factory's name check
 * mode is NONE, it compares the Overlay's begin name with the name read here and reports a
 * mismatch only as info. It then calls rewind on the Overlay with this record. Any other object,
 * or none, is logged as an unexpected structured field sequence, and this record is marked as an
 * error.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_OvlyNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.IResource;
import de.obvitix.lookup2.parsers.afp.objects.Overlay;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

import java.util.Objects;

public class EMO extends EndRecordFQN {
  
  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$

  public EMO(L2ParentElement parentElement, RichRecordTpl template) {
    super(parentElement, template);
  }
  
  /**
   * Reports BSF_OvlyNameTpl as the name field class, the same template that EMOTpl.constitute adds
   * as this record's name field.
   */
  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_OvlyNameTpl.class;
  }
  
  @Override
  public boolean afterRead() {
    // The base result is returned unchanged, so neither a name mismatch nor a wrong sequence
    // alters what afterRead returns.
    boolean proceed = super.afterRead();
    L2DOMObject mostRecentObject = (L2DOMObject)getGlobalContextVariable("MOST_RECENT_OBJECT"); //$NON-NLS-1$
    // instanceof is false for null, so a missing MOST_RECENT_OBJECT also takes the error branch
    // below.
    if (mostRecentObject instanceof Overlay) {
      if (((AFPParserFactory)getContext().get(L2ParserFactory.class)).getSfNameCheckMode() != SFNameCheckModes.NONE) {
        // No name check is made when there is no short name or when it is the wildcard *.
        if (getShortName() != null) {
          if(!getShortName().equals("*")) { //$NON-NLS-1$
            // A name should be checked
            String beginName;
            String endName;
            // TOKEN mode compares the Overlay's token name with the short name; other non-NONE
            // modes compare long names. Example: begun as OVL1 and ended as OVL2, the message
            // lists OVL2 first and OVL1 second.
            if (((AFPParserFactory)getContext().get(L2ParserFactory.class)).getSfNameCheckMode() == SFNameCheckModes.TOKEN) {
              beginName = ((IResource)mostRecentObject).getTokenName();
              endName = getShortName();
            } else {
              beginName = ((IResource)mostRecentObject).getLongName();
              endName = getLongName();
            }
            // A null begin or end name only leads to the mismatch
            // message.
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
      ((Overlay)mostRecentObject).rewind(this);
    } else {
      // Prints {none} when there is no object, otherwise the label of the object's parent; the
      // marker goes on this record.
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
