/*
 * Closes a medium map during parsing. After the base read, EMM expects the shared global context
 * variable MOST_RECENT_OBJECT to hold a MediumMap and may check that map's begin token name
 * against this record's short name. It then gathers the records of the enclosing document
 * environment group and of this map into a MediumMapData and passes it to the map's readContent. A
 * read failure is logged against the map's BMM record and marks this record as an error. rewind on
 * the map follows in both cases, and a missing or different object is logged as an unexpected
 * sequence.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.modca.containers.DocumentEnvironmentGroupContainer;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_MMNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.IResource;
import de.obvitix.lookup2.parsers.afp.objects.MediumMap;
import de.obvitix.lookup2.parsers.afp.objects.MediumMapData;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class EMM extends EndRecord {

  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$
  
  public EMM(L2ParentElement parentElement, RichRecordTpl template) {
    super(parentElement, template);
  }
  
  /**
   * Reports BSF_MMNameTpl as the name field class, the same template that EMMTpl.constitute adds
   * as this record's name field.
   */
  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_MMNameTpl.class;
  }
  
  @Override
  public boolean afterRead() {
    // The base result is returned unchanged; the steps below only log messages and set markers.
    boolean proceed = super.afterRead();
    L2DOMObject mostRecentObject = (L2DOMObject)getGlobalContextVariable("MOST_RECENT_OBJECT"); //$NON-NLS-1$
    if (mostRecentObject instanceof MediumMap) {
      if (((AFPParserFactory)getContext().get(L2ParserFactory.class)).getSfNameCheckMode() != SFNameCheckModes.NONE) {
        // Skipped when there is no short name or when it is the wildcard *. Unlike EIM, EMO and
        // ENG, any mode other than NONE compares the token name with the short name, and long
        // names are not used.
        if (getShortName() != null) {
          if (!getShortName().equals("*")) { //$NON-NLS-1$
            // A name should be checked
            String beginName = ((IResource)mostRecentObject).getTokenName();
            String endName = getShortName();
            // endName is the non-null short name here, so equals cannot throw; a null begin name
            // counts as a mismatch and is printed as {}.
            if (!endName.equals(beginName)) {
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
      try {
        // Collect the medium map data
        MediumMapData mmData = new MediumMapData();
        // Document Environment Group Container of the enclosing element, if present
        RichContainer degc = (RichContainer)getParent().getParent().findDown(DocumentEnvironmentGroupContainer.class);
        // The environment group's children are filled in before this map's own records. Without a
        // group, only the map's records are used.
        if (degc != null) {
          mmData.fill(degc.getChildren());
        }
        mmData.fill(getParent().getChildren());
        ((MediumMap) mostRecentObject).readContent(mmData);
      } catch (L2Exception e) {
        // The error is reported against the BMM record found under the same parent. It is named by
        // its long name, or by {unnamed} when that name is null or empty, while the ERROR marker
        // still goes on this record.
        BMM bmm = getParent().findDown(BMM.class);
        String mmName = bmm.getLongName() != null && !bmm.getLongName().isEmpty() ? bmm.getLongName() : "{unnamed}"; //$NON-NLS-1$
        LOGGER.error(
            getContextVariable(MTrimmedWindow.class).hashCode(),
            getId(),
            bmm,
            Messages.getString("MEDIUM_MAP_CONTENT_CANT_BE_READ"), //$NON-NLS-1$
            new String[]{mmName});
        setMarker(Marker.ERROR);
      }
      ((MediumMap)mostRecentObject).rewind(this);
    } else {
      // instanceof is false for null, which prints {none}; otherwise the label of the object's
      // parent is shown.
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
