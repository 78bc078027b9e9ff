/*
 * Closes an image object during parsing. After the base record read, EIM looks up the shared
 * global context variable MOST_RECENT_OBJECT, which must hold an Image. Unless the factory's name
 * check mode is NONE, it compares the begin name kept by that Image with the name read here, and
 * reports a mismatch only as info. It then calls rewind on the Image with this record. Any other
 * object, or none, is logged as an unexpected structured field sequence, and this record is marked
 * as an error.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_IdoNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.IResource;
import de.obvitix.lookup2.parsers.afp.objects.Image;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import java.util.Objects;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class EIM extends EndRecordFQN {
  
  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$
  
  public EIM(L2ParentElement parentElement, RichRecordTpl template) {
    super(parentElement, template);
  }
  
  /**
   * Reports BSF_IdoNameTpl as the name field class, the same template that EIMTpl.constitute adds
   * as this record's name field.
   */
  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_IdoNameTpl.class;
  }
  
  @Override
  public boolean afterRead() {
    // The base result is kept and returned unchanged, so neither a name mismatch nor a wrong
    // sequence changes what afterRead returns.
    boolean proceed = super.afterRead();
    L2DOMObject mostRecentObject = (L2DOMObject)getGlobalContextVariable("MOST_RECENT_OBJECT"); //$NON-NLS-1$
    // instanceof is false for null, so a missing MOST_RECENT_OBJECT also takes the error branch
    // below.
    if (mostRecentObject instanceof Image) {
      if (((AFPParserFactory)getContext().get(L2ParserFactory.class)).getSfNameCheckMode() != SFNameCheckModes.NONE) {
        // No name check is made when there is no short name or when it is the wildcard *.
        if (getShortName() != null) {
          if(!getShortName().equals("*")) { //$NON-NLS-1$
            // A name should be checked
            String beginName;
            String endName;
            // TOKEN mode compares the Image's token name with the short name; every other mode
            // except NONE compares the two long names. Example: begun with token IMG1 and ended
            // with short name IMG2, the info message gets IMG2 first and IMG1 second.
            if (((AFPParserFactory)getContext().get(L2ParserFactory.class)).getSfNameCheckMode() == SFNameCheckModes.TOKEN) {
              beginName = ((IResource)mostRecentObject).getTokenName();
              endName = getShortName();
            } else {
              beginName = ((IResource)mostRecentObject).getLongName();
              endName = getLongName();
            }
            // Either name may be null; a null name only matches another null name.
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
      ((Image)mostRecentObject).rewind(this);
    } else {
      // Prints {none} when there is no object, otherwise the label of the object's parent. The
      // ERROR marker goes on this record, not on that object.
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
