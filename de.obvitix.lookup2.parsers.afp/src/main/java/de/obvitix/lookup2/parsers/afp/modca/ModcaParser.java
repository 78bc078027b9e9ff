/*
 * Parses MO:DCA input into a ModcaDOM tree and keeps the lookup views and a page viewer in step
 * through the Eclipse event broker. postConstruct must run first: it finds the record type,
 * publishes charsets and the DOM root as global context variables, and afterRead later finishes
 * the DOM. A tree or object selection flows through selectionChanged, which resolves the
 * VariablePage, sends the viewer a page index, updates the status line and paints a highlight.
 * Viewer events flow back through viewerChanged, which maps a page index to a VariablePage with
 * pageNoToVariablePage and handles point-and-click. domRoot, inputInterpretationModes,
 * selectedObject, lastClickPoint and the updateStartedHere guard are shared by these paths.
 */
package de.obvitix.lookup2.parsers.afp.modca;

import de.obvitix.common.bundles.cpmff.ProfilesHandler;
import de.obvitix.common.bundles.cpmff.attributes.objects.InputInterpretationModes;
import de.obvitix.common.bundles.cpmff.universal.FdpProfile;
import de.obvitix.common.trees.CTreeIterator;
import de.obvitix.common.trees.CTreePath;
import de.obvitix.common.trees.ITreeChildNode;
import de.obvitix.common.units.Area;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.AFPParserModcaConfig;
import de.obvitix.lookup2.parsers.afp.DuplexControl;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.NUpFormats;
import de.obvitix.lookup2.parsers.afp.RecordTypes;
import de.obvitix.lookup2.parsers.afp.modca.containers.PageContainer;
import de.obvitix.lookup2.parsers.afp.objects.AbstractAfpObject;
import de.obvitix.lookup2.parsers.afp.objects.IDimensionalObject;
import de.obvitix.lookup2.parsers.afp.objects.ModcaDOM;
import de.obvitix.lookup2.parsers.afp.objects.NamedPageGroup;
import de.obvitix.lookup2.parsers.afp.objects.PhysicalPage;
import de.obvitix.lookup2.parsers.afp.objects.VariablePage;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.objects.L2DOMRoot;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntry;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParser;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;
import de.obvitix.lookup2.plugins.impl.PerspectiveTypes;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Specific Lookup Parser class for AFP MO:DCA/RR documents.
 */
public class ModcaParser extends AbstractRichParser<AbstractRichParserTpl> {
/**
 * detected recordType of RecordReader in MO:DCA case
 */
private RecordTypes recordType;
/**
 * Root Object with DOM-Tree from MO:DCA
 */
private ModcaDOM domRoot;
/**
 * Indicates, if Parser started the updateViewer, so that Parser must not respond to event, started by himself
 */
private boolean updateStartedHere;
/**
 * for determination if current viewer works with SheetSides or with Pages
 */
private InputInterpretationModes inputInterpretationModes;
/**
 * last click position from the point-and-click
 */
private Point lastClickPoint;
/**
 * Last selected IDimensionalObject form the point-and-click
 */
private IDimensionalObject selectedObject;

/**
 * Konstruktor
 * 
 * @param parentElement
 *            Das übergeordnete Element (Wurzel des Baums)
 * @param template
 *            Referenz auf den Typ des gesamten Dokuments
 */
public ModcaParser (L2ParentElement parentElement, AbstractRichParserTpl template) {
  // Only hands parent and template to the superclass; record type, interpretation mode and DOM
  // root stay null until postConstruct runs, so afterRead, getRootObject and showContent depend on
  // that call having happened.
  super(parentElement, template);
}

/**
 * Reads factory and config from the parser context and the interpretation mode from the active
 * FdpProfile, then stores what later parsing needs in the global context. A null record type from
 * the parent's chunk aborts with an L2Exception before any charset or DOM root is stored.
 */
public void postConstruct () throws L2Exception {
  // configuration object: determines keywords and configuration options
  AFPParserFactory factory = (AFPParserFactory)getContextVariable(L2ParserFactory.class);
  // configuration-object of the factory
  AFPParserModcaConfig config = (AFPParserModcaConfig)getContextVariable(L2ParserConfig.class);
  IEclipseContext eclipseContext = getGlobalContextVariable(IEclipseContext.class);
  ProfilesHandler profilesHandler = eclipseContext.get(ProfilesHandler.class);
  // Read once here and never reassigned in this class; selectionChanged, viewerChanged and
  // pageNoToVariablePage all branch on this value.
  inputInterpretationModes = profilesHandler.getActiveUniProfile(FdpProfile.class).getInputInterpretationMode();
  recordType = config.determineRecordType(getParent().getChunk());
  if (recordType == null) {
    throw new L2Exception(Messages.getString("AFP_RECORD_TYPE_CANT_BE_DETERMINED"));
  }
  // Stored under its class key so other parsing code can read the record type from the global
  // context.
  setGlobalContextVariable(RecordTypes.class, recordType);
  // default character set for presentation text
  Charset defaultEncoding = Charset.forName(factory.getAfpDefaultEncoding());
  // The same default charset is stored twice, under a string key and under the Charset class key,
  // so either form of lookup finds it.
  setGlobalContextVariable("Default_Encoding", defaultEncoding);
  setGlobalContextVariable(Charset.class, defaultEncoding);
  // default character set for presentation text - EBCDIC SBCS
  setGlobalContextVariable("EBCDIC_SBCS_Encoding", Charset.forName(factory.getAfpDefaultSBCSEncoding()));
  // default character set for presentation text - EBCDIC DBCS
  setGlobalContextVariable("EBCDIC_DBCS_Encoding", Charset.forName(factory.getAfpDefaultDBCSEncoding()));
  // default character set for presentation text - PC DataStrean
  setGlobalContextVariable("PC_Data_Encoding", Charset.forName(factory.getAfpDefaultPCDataEncoding()));
  // chosen character set for fixed Data in Data Strings
  setGlobalContextVariable("Fixed_Encoding",
                           ((factory.getAfpFixedEncoding() != null) ? Charset.forName(factory.getAfpFixedEncoding())
                                                                   : null));
  // chosen character set for no-operation
  setGlobalContextVariable("NOP_Encoding",
                           ((factory.getAfpNopEncoding() != null) ? Charset.forName(factory.getAfpNopEncoding())
                                                                 : null));
  // chosen character set for Text Language Element control
  setGlobalContextVariable("TLE_Encoding",
                           ((factory.getAfpTleEncoding() != null) ? Charset.forName(factory.getAfpTleEncoding())
                                                                 : null));
  // chosen character set for text
  setGlobalContextVariable("Text_Encoding",
                           ((factory.getAfpTextEncoding() != null) ? Charset.forName(factory.getAfpTextEncoding())
                                                                  : null));
  // chosen character set for named fully qualified names
  setGlobalContextVariable("Ext_Ref_Encoding",
                           ((factory.getAfpExtRefEncoding() != null) ? Charset.forName(factory.getAfpExtRefEncoding())
                                                                    : null));
  // The DOM root is built after all context variables are set, then published under its class key
  // and as the starting value of MOST_RECENT_OBJECT.
  domRoot = new ModcaDOM(this);
  setGlobalContextVariable(ModcaDOM.class, domRoot);
  setGlobalContextVariable("MOST_RECENT_OBJECT", domRoot);
}

@Override
public boolean afterRead () {
  // The DOM is finished before the superclass's afterRead runs; the result is always true.
  domRoot.finish();
  super.afterRead();
  return true;
}

@Override
public L2DOMRoot getRootObject () {
  // Null until postConstruct has run.
  return domRoot;
}

/**
 * Opens a modal dialog on the window's shell, seeded with the given criteria wrapped in a
 * ModcaSearchCriteria. The dialog's criteria are returned only when the user confirms with OK and
 * the dialog yields non-null criteria; otherwise the result is null.
 */
public L2SearchCriteria showSearchStructureDialog (L2SearchCriteria searchObject) {
  MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
  Shell shell = (Shell)window.getWidget();
  ModcaSearchDialog searchDialog = new ModcaSearchDialog(shell, new ModcaSearchCriteria(searchObject));
  searchDialog.setBlockOnOpen(true);
  if (searchDialog.open() == Window.OK && searchDialog.getSearchCriteria() != null) {
    return searchDialog.getSearchCriteria();
  }
  return null;
}

@SuppressWarnings({ "unchecked", "rawtypes" })
public CTreeIterator<L2ParentElement> treeStructureIterator (L2SearchCriteria criteria, L2ParentElement startParent,
                                                            boolean includeSelf) {
  // Plain criteria are wrapped so that isMetadataOnly can be read after the cast below.
  if (!(criteria instanceof ModcaSearchCriteria)) {
    criteria = new ModcaSearchCriteria(criteria);
  }
  // Only DOWN selects the downward strategy; any other direction walks upward. The start element
  // must implement ITreeChildNode, or the cast throws ClassCastException.
  return new CTreeIterator((criteria.getDirection() == L2SearchCriteria.L2SearchDirection.DOWN)
    ? new ModcaFindStructureDownIterationStrategy(new CTreePath((ITreeChildNode)startParent), includeSelf,
                                                  ((ModcaSearchCriteria)criteria).isMetadataOnly())
    : new ModcaFindStructureUpIterationStrategy(new CTreePath((ITreeChildNode)startParent), includeSelf,
                                                ((ModcaSearchCriteria)criteria).isMetadataOnly()));
}

/**
 * Same dialog and same flow as showSearchStructureDialog: null unless confirmed with OK and
 * non-null criteria.
 */
public L2SearchCriteria showSearchObjectsDialog (L2SearchCriteria searchObject) {
  MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
  Shell shell = (Shell)window.getWidget();
  ModcaSearchDialog searchDialog = new ModcaSearchDialog(shell, new ModcaSearchCriteria(searchObject));
  searchDialog.setBlockOnOpen(true);
  if (searchDialog.open() == Window.OK && searchDialog.getSearchCriteria() != null) {
    return searchDialog.getSearchCriteria();
  }
  return null;
}

@SuppressWarnings({ "unchecked", "rawtypes" })
public CTreeIterator<L2DOMObject> treeObjectsIterator (L2SearchCriteria criteria, L2DOMObject startObject,
                                                       boolean includeSelf) {
  if (!(criteria instanceof ModcaSearchCriteria)) {
    criteria = new ModcaSearchCriteria(criteria);
  }
  // Mirrors treeStructureIterator, but walks the DOM object tree with the object-search
  // strategies; again only DOWN picks the downward one.
  return new CTreeIterator((criteria.getDirection() == L2SearchCriteria.L2SearchDirection.DOWN)
    ? new ModcaFindObjectsDownIterationStrategy(new CTreePath((ITreeChildNode)startObject), includeSelf,
                                                ((ModcaSearchCriteria)criteria).isMetadataOnly())
    : new ModcaFindObjectsUpIterationStrategy(new CTreePath((ITreeChildNode)startObject), includeSelf,
                                              ((ModcaSearchCriteria)criteria).isMetadataOnly()));
}

public void showContent (Composite parentComposite) {
  // Two columns: each print helper adds a caption label and a value label, which together fill one
  // row. With the side margins at 0, marginWidth and marginHeight give a 16-pixel border all
  // round.
  GridLayout dataLayout = new GridLayout(2, false);
  dataLayout.marginLeft = 0;
  dataLayout.marginRight = 0;
  dataLayout.marginTop = 0;
  dataLayout.marginBottom = 0;
  dataLayout.marginHeight = 16;
  dataLayout.marginWidth = 16;
  parentComposite.setLayout(dataLayout);

  // RecordTypeLabel
  Label recordTypeLabel = new Label(parentComposite, SWT.NONE);
  recordTypeLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true));
  recordTypeLabel.setText(Messages.getString("LABEL_RECORD_TYPE") + ":");
  // RecordTypeText
  Label recordTypeText = new Label(parentComposite, SWT.NONE);
  recordTypeText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
  recordTypeText.setText("MO:DCA");

  // recordType is non-null here only because postConstruct throws otherwise; switching on null
  // would throw NullPointerException. Stream variants add a delimiter row, header variants add
  // header-type and TRC rows, UNKNOWN_BYTES adds only the structure row, and any other constant
  // adds nothing after the record-type row.
  switch (recordType) {
  case MODCA_5A_SF:
    printRecordStructure(parentComposite, "Stream");
    printContains5A(parentComposite, Messages.getString("LABEL_YES"));
    printContainsDelimiter(parentComposite, Messages.getString("LABEL_NONE"));
    break;
  case MODCA_5A_SF_CR:
    printRecordStructure(parentComposite, "Stream");
    printContains5A(parentComposite, Messages.getString("LABEL_YES"));
    printContainsDelimiter(parentComposite, "CR (x'0D')");
    break;
  case MODCA_5A_SF_LF:
    printRecordStructure(parentComposite, "Stream");
    printContains5A(parentComposite, Messages.getString("LABEL_YES"));
    printContainsDelimiter(parentComposite, "LF (x'0A')");
    break;
  case MODCA_5A_SF_CRLF:
    printRecordStructure(parentComposite, "Stream");
    printContains5A(parentComposite, Messages.getString("LABEL_YES"));
    printContainsDelimiter(parentComposite, "CRLF (x'0D 0A')");
    break;
  case MODCA_2BH_5A_SF:
    printRecordStructure(parentComposite, "Records (IBM)");
    printHeaderType(parentComposite, "2 Byte Header (included)");
    printContains5A(parentComposite, Messages.getString("LABEL_YES"));
    printContainsTRC(parentComposite, Messages.getString("LABEL_NO"));
    break;
  case MODCA_4BH_5A_SF:
    printRecordStructure(parentComposite, "Records (RDW)");
    printHeaderType(parentComposite, "4 Byte Header (included)");
    printContains5A(parentComposite, Messages.getString("LABEL_YES"));
    printContainsTRC(parentComposite, Messages.getString("LABEL_NO"));
    break;
  case MODCA_VMS_5A_SF:
    printRecordStructure(parentComposite, "Records (VMS)");
    printHeaderType(parentComposite, "2 Byte Header (excluded)");
    printContains5A(parentComposite, Messages.getString("LABEL_YES"));
    printContainsTRC(parentComposite, Messages.getString("LABEL_NO"));
    break;
  case MODCA_SF:
    printRecordStructure(parentComposite, "Stream");
    printContains5A(parentComposite, Messages.getString("LABEL_NO"));
    printContainsDelimiter(parentComposite, Messages.getString("LABEL_NONE"));
    break;
  case MODCA_SF_CR:
    printRecordStructure(parentComposite, "Stream");
    printContains5A(parentComposite, Messages.getString("LABEL_NO"));
    printContainsDelimiter(parentComposite, "CR (x'0D')");
    break;
  case MODCA_SF_LF:
    printRecordStructure(parentComposite, "Stream");
    printContains5A(parentComposite, Messages.getString("LABEL_NO"));
    printContainsDelimiter(parentComposite, "LF (x'0A')");
    break;
  case MODCA_SF_CRLF:
    printRecordStructure(parentComposite, "Stream");
    printContains5A(parentComposite, Messages.getString("LABEL_NO"));
    printContainsDelimiter(parentComposite, "CRLF (x'0D 0A')");
    break;
  case MODCA_2BH_SF:
    printRecordStructure(parentComposite, "Records (IBM)");
    printHeaderType(parentComposite, "2 Byte Header (included)");
    printContains5A(parentComposite, Messages.getString("LABEL_NO"));
    printContainsTRC(parentComposite, Messages.getString("LABEL_NO"));
    break;
  case MODCA_4BH_SF:
    printRecordStructure(parentComposite, "Records (RDW)");
    printHeaderType(parentComposite, "4 Byte Header (included)");
    printContains5A(parentComposite, Messages.getString("LABEL_NO"));
    printContainsTRC(parentComposite, Messages.getString("LABEL_NO"));
    break;
  case MODCA_VMS_SF:
    printRecordStructure(parentComposite, "Records (VMS)");
    printHeaderType(parentComposite, "2 Byte Header (excluded)");
    printContains5A(parentComposite, Messages.getString("LABEL_NO"));
    printContainsTRC(parentComposite, Messages.getString("LABEL_NO"));
    break;
  case UNKNOWN_BYTES:
    printRecordStructure(parentComposite, "Unknown Bytes");
    break;
  default:
    break;
  }
}

/**
 * Method to print the record structure in the content view
 * 
 * @param parentComposite
 *            the parent composite
 * @param text
 *            the text to be shown
 */
private void printRecordStructure (Composite parentComposite, String text) {
  // Every print helper follows this pattern: a caption from Messages with a trailing colon in the
  // first column, then the given text in the second column, which takes the extra width.
  Label recordStructureLabel = new Label(parentComposite, SWT.NONE);
  recordStructureLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true));
  recordStructureLabel.setText(Messages.getString("LABEL_RECORD_STRUCTURE") + ":");
  Label recordStructure = new Label(parentComposite, SWT.NONE);
  recordStructure.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
  recordStructure.setText(text);
}

/**
 * Method to print the header type
 * 
 * @param parentComposite
 *            the parent composite
 * @param text
 *            the text to be shown
 */
private void printHeaderType (Composite parentComposite, String text) {
  // Called only for the header-record variants; the text gives the header length and whether it is
  // counted in the record.
  Label headerTypeLabel = new Label(parentComposite, SWT.NONE);
  headerTypeLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true));
  headerTypeLabel.setText(Messages.getString("LABEL_HEADER_TYPE") + ":");
  Label headerType = new Label(parentComposite, SWT.NONE);
  headerType.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
  headerType.setText(text);
}

/**
 * Method to print if the record contains 5A.
 * 
 * @param parentComposite
 *            the parent composite
 * @param text
 *            the text to be shown
 */
private void printContains5A (Composite parentComposite, String text) {
  Label contains5ALabel = new Label(parentComposite, SWT.NONE);
  contains5ALabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true));
  contains5ALabel.setText(Messages.getString("LABEL_CONTAINS_5A") + ":");
  Label contains5A = new Label(parentComposite, SWT.NONE);
  contains5A.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
  contains5A.setText(text);
}

/**
 * Method to print if the record contains TRC
 * 
 * @param parentComposite
 *            the parent composite
 * @param text
 *            the text to be shown
 */
private void printContainsTRC (Composite parentComposite, String text) {
  // showContent calls this only for the header-record variants, and always with the "no" text.
  Label containsTRCLabel = new Label(parentComposite, SWT.NONE);
  containsTRCLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true));
  containsTRCLabel.setText(Messages.getString("LABEL_CONTAINS_TRC") + ":");
  Label containsTRC = new Label(parentComposite, SWT.NONE);
  containsTRC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
  containsTRC.setText(text);
}

/**
 * Method to print the Delimiter in the content view
 * 
 * @param parentComposite
 *            the parent composite
 * @param text
 *            the text to be shown
 */
private void printContainsDelimiter (Composite parentComposite, String text) {
  // Called only for the stream variants, with the delimiter bytes or the "none" text.
  Label containsDelimiterLabel = new Label(parentComposite, SWT.NONE);
  containsDelimiterLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true));
  containsDelimiterLabel.setText(Messages.getString("LABEL_CONTAINS_DELIMITER") + ":");
  Label containsDelimiter = new Label(parentComposite, SWT.NONE);
  containsDelimiter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
  containsDelimiter.setText(text);
}

/**
 * Handles a selection in the structure tree: finds the VariablePage for the element, switches the
 * viewer to its page and refreshes the status line. updateStartedHere stays true for the whole
 * call, so any viewerChanged call made meanwhile returns early.
 */
public void selectionChanged (L2ParentElement element) {
  updateStartedHere = true;
  // The element's own context is tried first; the PageContainer search runs only when it holds no
  // VariablePage.
  VariablePage variablePage = element.getContextVariable(VariablePage.class);

  if (variablePage == null) {
    // Look down (inkl. eigene Ebene)
    PageContainer container = element.findDown(PageContainer.class);
    // When no PageContainer is found at or below the element, the search continues with findNext;
    // if both fail, no page event is sent.
    if (container == null) {
      // Look up
      container = element.findNext(PageContainer.class);
    }
    if (container != null) {
      variablePage = container.getContextVariable(VariablePage.class);
    }
  }
  if (variablePage != null) {
    PhysicalPage physicalPage = variablePage.getPhysicalPage();
    Integer pageNo = null;

    // Without a physical page or sheet side, pageNo stays null and nothing is sent. Example: in
    // MEDIUM mode with 2 sheet sides and 4 physical pages, 2 < 4, so a page on the second side
    // sends sheet-side index 1; with 4 sides and 4 pages, or in any other mode, the page's index
    // among physical pages is sent, e.g. 3.
    if (physicalPage != null && physicalPage.getSheetSide() != null) {
      // set most recent object
      MTrimmedWindow window = getGlobalContextVariable(MTrimmedWindow.class);
      IEclipseContext context = window.getContext();
      // Setting the window's L2DOMObject moves the objects-view selection along with the structure
      // selection.
      context.set(L2DOMObject.class, variablePage);
      // determine 'pageNo' for AFP-Viewer, clever beim Medium Overlay (Vorsicht Medium-Ovl ohne beschrifteten Seiten
      // (SheetSides), z.B. gar kein NUP!
      // falls die Zahl der SheetSides kleiner als die Zahl der Pages ist SheetSides nehmen, aber bei Sides == Pages
      // normale durchnummerierung
      pageNo = ((inputInterpretationModes == InputInterpretationModes.MEDIUM)
        && (domRoot.getSheetSides().size() < domRoot.getPhysicalPages().size()))
          ? domRoot.getSheetSides().indexOf(physicalPage.getSheetSide())
          : domRoot.getPhysicalPages().indexOf(physicalPage);
    }

    if (pageNo != null) {
      // The page change uses send, which the E4 broker delivers synchronously, so subscribers
      // handle it while updateStartedHere is still true and before the status line is posted.
      Map<Class<?>, Object> values = new HashMap<Class<?>, Object>(3);
      values.put(MTrimmedWindow.class, getGlobalContextVariable(MTrimmedWindow.class));
      values.put(Integer.class, pageNo);
      IEventBroker eventBroker = getGlobalContextVariable(IEventBroker.class);
      eventBroker.send("MULTIVIEW_GO_TO_PAGE_EVENT", values);
      updateStatusLine(variablePage, physicalPage);
    }
  }

  updateStartedHere = false;
}

/**
 * Handles a selection in the objects view: resolves the VariablePage that owns or references the
 * object, moves the viewer there and, if the page accepts the object as clickable, highlights its
 * region.
 */
public void selectionChanged (L2DOMObject object) {
  updateStartedHere = true;
  VariablePage page = null;
  L2DOMObject temp = object;
  // Walks up the parent chain; temp ends on the object itself or its nearest VariablePage
  // ancestor, or null when none exists.
  while ((temp != null) && !(temp instanceof VariablePage)) {
    temp = temp.getParent();
  }
  // recursive search for VariablePage via PropertiesTableEntry
  if (object instanceof AbstractAfpObject) {
    // Depth-first search of the object's properties table for an entry whose reference is a
    // VariablePage; a hit replaces the ancestor found above. Null entries are skipped, and the
    // visited set keeps an entry reachable on two paths from being expanded twice.
    Stack<PropertiesTableEntry> todo = new Stack<PropertiesTableEntry>();
    todo.push(((AbstractAfpObject)object).getPropertiesTableData());
    HashSet<PropertiesTableEntry> visited = new HashSet<PropertiesTableEntry>();
    while (!todo.isEmpty()) {
      PropertiesTableEntry entry = todo.pop();
      if ((entry != null) && !visited.contains(entry)) {
        visited.add(entry);
        Object reference = null;
        if ((reference = entry.getReference()) instanceof VariablePage) {
          page = (VariablePage)reference;
          temp = page;
          break;
        }
        if (entry.hasChildren()) {
          List<PropertiesTableEntry> children = entry.getChildrenInNewList();
          // Children are reversed before pushing so that the stack pops them in their original
          // order: for children A, B, C, entry A is examined first, which gives a pre-order walk.
          Collections.reverse(children);
          todo.addAll(children);
        }
      }
    }
  }
  // Special Handling for NamedPageGroup, to search for underlying VariablePages down the Structure Tree
  if (object instanceof NamedPageGroup) {
    // A NamedPageGroup overrides both results above with its first VariablePage; an empty group
    // leaves temp as it was.
    List<VariablePage> pages = ((NamedPageGroup)object).getVariablePages();
    if (!pages.isEmpty()) {
      temp = pages.get(0);
    }
  }

  if (temp instanceof VariablePage) {
    VariablePage variablePage = (VariablePage)temp;
    PhysicalPage physicalPage = variablePage.getPhysicalPage();
    Integer pageNo = null;

    // Same page-number rule as the tree-selection handler: in MEDIUM mode with 3 sheet sides and 6
    // physical pages the sheet-side index is sent, otherwise the physical-page index.
    if (physicalPage != null && physicalPage.getSheetSide() != null) {
      // determine 'pageNo' for AFP-Viewer, clever beim Medium Overlay (Vorsicht Medium-Ovl ohne beschrifteten Seiten
      // (SheetSides), z.B. gar kein NUP!
      // falls die Zahl der SheetSides kleiner als die Zahl der Pages ist SheetSides nehmen, aber bei Sides == Pages
      // normale durchnummerierung
      pageNo = ((inputInterpretationModes == InputInterpretationModes.MEDIUM)
        && (domRoot.getSheetSides().size() < domRoot.getPhysicalPages().size()))
          ? domRoot.getSheetSides().indexOf(physicalPage.getSheetSide())
          : domRoot.getPhysicalPages().indexOf(physicalPage);
    }

    if (pageNo != null) {

      // Switch viewer to other page
      Map<Class<?>, Object> values = new HashMap<Class<?>, Object>(3);
      values.put(MTrimmedWindow.class, getGlobalContextVariable(MTrimmedWindow.class));
      values.put(Integer.class, pageNo);
      IEventBroker eventBroker = getGlobalContextVariable(IEventBroker.class);
      eventBroker.send("MULTIVIEW_GO_TO_PAGE_EVENT", values);
      updateStatusLine(variablePage, physicalPage);
      // Paint selection
      values = new HashMap<Class<?>, Object>(3);
      values.put(MTrimmedWindow.class, getGlobalContextVariable(MTrimmedWindow.class));
      if ((object instanceof IDimensionalObject) && variablePage.isClickableObject((IDimensionalObject)object)) {
        values.put(Arrays.class, new Area(((IDimensionalObject)object).getRegion()).getArray(Units.IN_7200));
        selectedObject = (IDimensionalObject)object;
      } else {
        values.put(Arrays.class, null);
        selectedObject = null;
      }
      eventBroker = getGlobalContextVariable(IEventBroker.class);
      eventBroker.post("MULTIVIEW_AREA_ANNOTATION_EVENT", values);
    }
  }
  updateStartedHere = false;
}

/**
 * Reacts to viewer events passed as Properties: a page change moves the selection in the active
 * perspective, and a point-and-click picks the object under the click. Returns at once while
 * updateStartedHere is set, so events raised during this parser's own selection handling are not
 * fed back.
 */
public void viewerChanged (Properties viewerProperties) {
  // if update started by Parser, Parser must not act at the incoming event
  if (updateStartedHere) {
    return;
  }
  String viewerChangedMethod = null;
  int pageNo = 0; // index of page, from 0 upwards
  long clickX = 0, clickY = 0;
  // Keys are matched one by one and unknown keys are ignored; missing keys leave pageNo and both
  // coordinates at 0. Values are cast to String or Integer, so another type throws
  // ClassCastException.
  List<Map.Entry<Object, Object>> properties = new ArrayList<Map.Entry<Object, Object>>(viewerProperties.entrySet());
  for (int i = 0; i < properties.size(); i++) {
    Map.Entry<Object, Object> property = properties.get(i);
    switch ((String)property.getKey()) {
    case "MULTIVIEW_CHANGED_METHOD":
      viewerChangedMethod = (String)property.getValue();
      break;
    case "MULTIVIEW_PAGE":
      pageNo = ((Integer)property.getValue()).intValue();
      break;
    case "MULTIVIEW_POINT_X":
      clickX = ((Integer)property.getValue()).longValue();
      break;
    case "MULTIVIEW_POINT_Y":
      clickY = ((Integer)property.getValue()).longValue();
      break;
    }
  }

  // Only the two viewer methods below are handled; any other value does nothing.
  switch (viewerChangedMethod) {
  case "MULTIVIEW_PAGE_CHANGED_EVENT":
    // Search VariablePageSource by PageNo
    VariablePage selectedPage = pageNoToVariablePage(pageNo);
    if (selectedPage != null) {
      // change outline selection
      MTrimmedWindow window = getGlobalContextVariable(MTrimmedWindow.class);
      IEclipseContext context = window.getContext();
      EModelService modelService = context.get(EModelService.class);
      MPerspective activePerspective = modelService.getActivePerspective(window);
      // The selection follows the active perspective: OBJECTS gets the page itself, STRUCTURE its
      // start element. Other perspectives get no selection change, but the status line is still
      // updated.
      PerspectiveTypes perspectiveType = PerspectiveTypes.from(activePerspective.getElementId());
      switch (perspectiveType) {
      case OBJECTS:
        context.set(L2DOMObject.class, selectedPage);
        break;
      case STRUCTURE:
        context.set(L2ParentElement.class, selectedPage.getStartElement());
        break;
      default:
        break;
      }
      // updateStatusLine dereferences the physical page, its sheet side and the template chain, so
      // the page found here must have all of them.
      updateStatusLine(selectedPage, selectedPage.getPhysicalPage());
    }
    // A page change always drops the click selection; posting a null array tells the viewer to
    // remove the highlight.
    if (selectedObject != null) {
      // make viewer free of selection markings
      selectedObject = null;
      Map<Class<?>, Object> values = new HashMap<Class<?>, Object>(3);
      values.put(MTrimmedWindow.class, getGlobalContextVariable(MTrimmedWindow.class));
      values.put(Arrays.class, null);
      IEventBroker eventBroker = getGlobalContextVariable(IEventBroker.class);
      eventBroker.post("MULTIVIEW_AREA_ANNOTATION_EVENT", values);
    }
    break;
  case "MULTIVIEW_POINT_AND_CLICK_EVENT":
    selectedPage = pageNoToVariablePage(pageNo);
    // The viewer's click coordinates are taken as IN_7200 units.
    Point clickPoint = new Point(clickX, clickY, Units.IN_7200);
    if ((selectedPage != null) && selectedPage.isClickableObject(clickPoint)) {

      // find click-selected object / set selected Object / re-click cycles Object
      selectedObject = selectedPage.getClickedObject(clickPoint, clickPoint.isSimilar(lastClickPoint) ? selectedObject
        : null);
      lastClickPoint = clickPoint;

      // highlight and show structure position in Outline
      if (selectedObject != null) {
        MTrimmedWindow window = getGlobalContextVariable(MTrimmedWindow.class);
        IEclipseContext context = window.getContext();
        // Both views follow the click: the structure selection gets the object's start element,
        // and the objects selection gets the object itself.
        context.set(L2ParentElement.class, selectedObject.getStartElement());
        window = getGlobalContextVariable(MTrimmedWindow.class);
        context = window.getContext();
        context.set(L2DOMObject.class, selectedObject);
      }
    } else {
      // A click off any page or on a non-clickable spot clears the selection, and the null array
      // posted below removes the highlight.
      selectedObject = null;
    }

    // paint selection
    Map<Class<?>, Object> values = new HashMap<Class<?>, Object>(3);
    values.put(MTrimmedWindow.class, getGlobalContextVariable(MTrimmedWindow.class));
    if (selectedObject != null) {
      values.put(Arrays.class, new Area(selectedObject.getRegion()).getArray(Units.IN_7200));
    } else {
      values.put(Arrays.class, null);
    }
    IEventBroker eventBroker = getGlobalContextVariable(IEventBroker.class);
    eventBroker.post("MULTIVIEW_AREA_ANNOTATION_EVENT", values);
    break;
  default:
    break;
  }
  updateStartedHere = false;
}

/**
 * Displays the current page in the status bar.
 * @param variablePage the shown page
 * @param physicalPage the physical page of the shown page
 */
private void updateStatusLine (VariablePage variablePage, PhysicalPage physicalPage) {
  // Builds the status text from the page's sheet and the sheet template's N-up and duplex
  // settings, then posts it. The sheet side, physical sheet and template chain must be non-null,
  // and so must the partition unless NUp is ONE. Example: the second of five sheets with NUp ONE
  // and SIMPLEX gives "<sheet> 2 <from> 5          (SIMPLEX)"; the sheet number is indexOf plus 1,
  // so counting starts at 1.
  Map<Class<?>, Object> values = new HashMap<Class<?>, Object>(3);
  values.put(MTrimmedWindow.class, getGlobalContextVariable(MTrimmedWindow.class));
  String status = Messages.getString("STATUS_LINE_SHEET") + " "
    + (domRoot.getSheets().indexOf(physicalPage.getSheetSide().getPhysicalSheet()) + 1) + " "
    + Messages.getString("STATUS_LINE_FROM") + " " + domRoot.getSheets().size() + "          ("
    + ((physicalPage.getSheetSide().getSheetSideTemplate().getSheetTemplate().getNUpFormat() == NUpFormats.ONE) ? ""
      : physicalPage.getSheetSide().getSheetSideTemplate().getSheetTemplate()
        .getNUpFormat().getDescription().toUpperCase() + " ")
    + ((physicalPage.getSheetSide().getSheetSideTemplate().getSheetTemplate().getDuplexControl() == DuplexControl.SIMPLEX)
      ? "SIMPLEX"
      : physicalPage.getSheetSide().getSheetSideTemplate().getSheetTemplate().getDuplexControl().name() + " "
        + physicalPage.getSheetSide().getSheetSide())
    + ((physicalPage.getSheetSide().getSheetSideTemplate().getSheetTemplate().getNUpFormat() == NUpFormats.ONE) ? ""
      : ", " + Messages.getString("STATUS_LINE_PARTITION") + " "
        + physicalPage.getPartition().getPartitionNumber())
    + ")";
  values.put(String.class, status);
  IEventBroker eventBroker = getGlobalContextVariable(IEventBroker.class);
  eventBroker.post("MULTIVIEW_UPDATE_STATUS_BAR_EVENT", values);
}

/**
 * Finds a {@link VariablePage} to a given page number.
 * @param pageNo the page number starting at 0
 * @return the {@link VariablePage} to be shown or <code>null</code> if none is found
 */
private VariablePage pageNoToVariablePage (int pageNo) {
  // Inverse of the page-number rule: in MEDIUM mode pageNo indexes the sheet sides, otherwise the
  // physical pages. The result is null when pageNo is out of range and whenever the DOM has no
  // sheet sides, even if physical pages exist. Example: with 3 sheet sides in MEDIUM mode, pageNo
  // 3 gives 3 <= 3 and so null.
  VariablePage variablePage = null;

  if (!domRoot.getSheetSides().isEmpty()) {
    // it is a medium overlay
    if (inputInterpretationModes == InputInterpretationModes.MEDIUM) {
      if (domRoot.getSheetSides().size() <= pageNo) {
        return null;
      }
      // search the 'pageNo' 'th SheetSide and get its Page (e.g. its single Page), then resolve VariablePage
      for (PhysicalPage pp: domRoot.getSheetSides().get(pageNo).getPhysicalPages()) {
        // better overwriting, so the later found page wins
        if (pp.getVariablePage() != null) {
          // Pages with no VariablePage are skipped and later pages overwrite earlier ones: pages
          // A, one without a VariablePage, then B give B.
          variablePage = pp.getVariablePage();
        }
      }
    } // no Medium Overlay, normal PageNumbers
    else if (pageNo < domRoot.getPhysicalPages().size()) {
      variablePage = domRoot.getPhysicalPages().get(pageNo).getVariablePage();
    }
  }
  return variablePage;
}

}
