/*
 * Base for parsed objects that show a properties view and can be searched by text. viewProperties
 * stacks three parts: a header with the label and an optional button that jumps to the start
 * element, a thin coloured divider, and a read-only two-column tree. That tree is built from the
 * PropertiesTableEntry tree returned by getPropertiesTableData. As the pointer moves over entries
 * that carry a reference, the tree shows a hand cursor and marks the entry selected, so the label
 * providers draw it as a link. A click follows that reference through the window context. The same
 * entry tree supplies the names that searchableString joins.
 */
package de.obvitix.lookup2.parsers.impl.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public abstract class AbstractDOMObject extends AbstractEmptyDOMObject {

  /**
   * This is a system cursor owned by the display, so it is never disposed here.
   * Display.getCurrent() returns null off the UI thread, so this class must first be loaded on the
   * UI thread.
   */
  private static final Cursor HAND_CURSOR = Display.getCurrent().getSystemCursor(SWT.CURSOR_HAND);

  /**
   * Set only by showContent. The listeners that call handleCursor, resetCursor and isLink are
   * registered there too, so they never run before it exists.
   */
  private TreeViewer treeViewer;
  /**
   * Tracks whether the hand cursor is currently installed, so setCursor is only called when the
   * state actually changes.
   */
  private boolean cursorHand;
  /**
   * The cell whose entry is currently marked selected. handleCursor clears the previous one before
   * marking a new one, and resetCursor clears it and sets this back to null.
   */
  private ViewerCell lastSelectedCell;

  private L2ParentElement startElement;
  /**
   * Stays null unless it is set explicitly; getEndElement then falls back to the start element.
   */
  private L2ParentElement endElement;

  public AbstractDOMObject(L2DOMObject parent, Image image, L2ParentElement startElement) {
    super(parent, image);
    this.startElement = startElement;
  }

  @Override
  public L2ParentElement getStartElement() {
    return startElement;
  }

  @Override
  public void setStartElement(L2ParentElement startElement) {
    this.startElement = startElement;
  }

  @Override
  public L2ParentElement getEndElement() {
    // Without its own end element, the object is treated as ending where it starts.
    return endElement != null ? endElement : startElement;
  }

  @Override
  public void setEndElement(L2ParentElement endElement) {
    this.endElement = endElement;
  }

  @Override
  public void viewProperties(Composite gridLayoutComposite) {
    Composite headerComposite = new Composite(gridLayoutComposite, SWT.NONE);
    GridData hgld = new GridData(SWT.FILL, SWT.TOP, true, false);
    hgld.heightHint = 30;
    headerComposite.setLayoutData(hgld);
    showHeader(headerComposite);

    Composite divider = new Composite(gridLayoutComposite, SWT.NONE);
    GridData dgld = new GridData(SWT.FILL, SWT.FILL, true, false);
    dgld.heightHint = 2;
    divider.setLayoutData(dgld);
    // ColorRegistry.get returns null for an unregistered key, in which case the divider keeps its
    // default background.
    divider.setBackground(JFaceResources.getColorRegistry().get("CRE-DO Petrol Color"));

    Composite tableComposite = new Composite(gridLayoutComposite, SWT.NONE);
    tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    showContent(tableComposite);
  }

  public void showHeader(Composite noLayoutComposite) {
    // Two columns: the label on the left takes the spare width, and the button, if any, sits at
    // the right.
    noLayoutComposite.setLayout(new GridLayout(2, false));

    Label header = new Label(noLayoutComposite, SWT.LEFT | SWT.SHADOW_IN);
    header.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
    header.setFont(JFaceResources.getBannerFont());
    header.setText(getLabel());

    // The button only navigates to the start element, so it is created only when one exists.
    if (getStartElement() != null) {
      Button button = new Button(noLayoutComposite, SWT.PUSH);
      button.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, true));
      button.setText(Messages.getString("BUTTON_SHOW_DEFINING_RECORD"));
      button.addSelectionListener(new SelectionListener() {

        @Override
        public void widgetSelected(SelectionEvent e) {
          // IEventBroker.post delivers the event asynchronously, with the window as the event
          // data. The following line then puts the start element into that window's context for
          // the structure perspective.
          getGlobalContextVariable(IEventBroker.class)
              .post("L2_SWITCH_TO_STRUCTURE_PERSPECTIVE_EVENT", getGlobalContextVariable(MTrimmedWindow.class));
          getGlobalContextVariable(MTrimmedWindow.class).getContext().set(L2ParentElement.class, getStartElement());
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
          // Keyboard default selection, such as pressing Enter, does the same as a click.
          widgetSelected(e);
        }
      });
    }

  }

  public void showContent(Composite noLayoutComposite) {
    // true makes the layout reserve room for the vertical scroll bar when it divides the column
    // widths.
    TreeColumnLayout columnLayout = new TreeColumnLayout(true);
    noLayoutComposite.setLayout(columnLayout);
    treeViewer = new TreeViewer(noLayoutComposite, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);
    treeViewer.getTree().setHeaderVisible(true);
    treeViewer.getTree().setLinesVisible(true);
    treeViewer.setContentProvider(new ITreeContentProvider() {
      @Override
      public Object[] getElements(Object inputElement) {
        // The input is the root entry, and only its children become top-level rows, so the root
        // itself is never shown. A root without children gives an empty tree.
        return ((PropertiesTableEntry) inputElement).hasChildren()
            ? ((PropertiesTableEntry) inputElement).getChildren().toArray()
            : new PropertiesTableEntry[] {};
      }

      @Override
      public Object getParent(Object element) {
        return ((PropertiesTableEntry) element).getParent();
      }

      @Override
      public Object[] getChildren(Object parentElement) {
        return ((PropertiesTableEntry) parentElement).getChildren().toArray();
      }

      @Override
      public boolean hasChildren(Object element) {
        return ((PropertiesTableEntry) element).hasChildren();
      }

    });

    TreeViewerColumn treeColumn = new TreeViewerColumn(treeViewer, SWT.NONE);
    // Weights of 333 and 667 give the label column about one third of the width and the value
    // column about two thirds; true keeps the column resizable.
    columnLayout.setColumnData(treeColumn.getColumn(), new ColumnWeightData(333, true));
    treeColumn.getColumn().setText("");
    treeColumn.setLabelProvider(new DelegatingStyledCellLabelProvider(new DelegatingStyledCellLabelProvider.IStyledLabelProvider() {

      @Override
      public void removeListener(ILabelProviderListener listener) {}

      @Override
      public boolean isLabelProperty(Object element, String property) {
        return false;
      }

      @Override
      public void dispose() {}

      @Override
      public void addListener(ILabelProviderListener listener) {}

      @Override
      public StyledString getStyledText(Object element) {
        String label = ((PropertiesTableEntry) element).getLabel();
        StyledString styled = new StyledString(label);
        // Headings are tested first, so a heading is always drawn bold in the registry colour and
        // never as a link, even if it is marked selected.
        if (((PropertiesTableEntry) element).isHeading()) {
          StyledString.Styler styler = new StyledString.Styler() {
            @Override
            public void applyStyles(TextStyle textStyle) {
              textStyle.foreground = JFaceResources.getColorRegistry().get("CRE-DO Petrol Color");
              textStyle.font = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
            }
          };
          styled.setStyle(0, label.length(), styler);
        } else if (((PropertiesTableEntry) element).isSelected()) {
          StyledString.Styler styler = new StyledString.Styler() {
            @Override
            public void applyStyles(TextStyle textStyle) {
              textStyle.foreground = Display.getDefault().getSystemColor(SWT.COLOR_LINK_FOREGROUND);
              textStyle.underline = true;
            }
          };
          styled.setStyle(0, label.length(), styler);
        }
        return styled;
      }

      @Override
      public Image getImage(Object element) {
        return null;
      }

    }));

    TreeViewerColumn valuesColumn = new TreeViewerColumn(treeViewer, SWT.NONE);
    columnLayout.setColumnData(valuesColumn.getColumn(), new ColumnWeightData(667, true));
    valuesColumn.getColumn().setText("");

    valuesColumn.setLabelProvider(new DelegatingStyledCellLabelProvider(new DelegatingStyledCellLabelProvider.IStyledLabelProvider() {

      @Override
      public void removeListener(ILabelProviderListener listener) {}

      @Override
      public boolean isLabelProperty(Object element, String property) {
        return false;
      }

      @Override
      public void dispose() {}

      @Override
      public void addListener(ILabelProviderListener listener) {}

      @Override
      public StyledString getStyledText(Object element) {
        String value = ((PropertiesTableEntry) element).getValue();
        // A null value is shown as empty text. Styling is applied only when a value exists,
        // because its length bounds the styled range.
        StyledString styled = new StyledString(value != null ? value : "");
        if ((value != null) && ((PropertiesTableEntry) element).isSelected()) {
          StyledString.Styler styler = new StyledString.Styler() {
            @Override
            public void applyStyles(TextStyle textStyle) {
              textStyle.foreground = Display.getDefault().getSystemColor(SWT.COLOR_LINK_FOREGROUND);
              textStyle.underline = true;
            }
          };
          styled.setStyle(0, value.length(), styler);
        }
        return styled;
      }

      @Override
      public Image getImage(Object element) {
        return null;
      }

    }));

    treeViewer.getTree().addMouseListener(new MouseListener() {

      @Override
      public void mouseUp(MouseEvent e) {
        // not interested in mouseUp
      }

      @Override
      public void mouseDown(MouseEvent e) {
        // handle single click as a double click event
        if (e.count != 2) {
          mouseDoubleClick(e);
        }
      }

      @Override
      public void mouseDoubleClick(MouseEvent e) {
        // getCell returns null outside any cell. Both columns are hit-tested, so clicking either
        // column of a referenced entry follows the link.
        ViewerCell cell = treeViewer.getCell(new Point(e.x, e.y));
        // click on cell with a link
        if ((cell != null) && isLink(cell)) {
          PropertiesTableEntry tableEntry = (PropertiesTableEntry) cell.getElement();
          Object reference = tableEntry.getReference();
          MTrimmedWindow window = getGlobalContext().get(MTrimmedWindow.class);
          // switch in the properties perspective to the next object
          if (reference instanceof L2DOMObject) {
            window.getContext().set(L2DOMObject.class, (L2DOMObject) reference);
          } else if (reference instanceof L2ParentElement) {
            window.getContext().set(L2ParentElement.class, (L2ParentElement) reference);
            getGlobalContext().get(IEventBroker.class)
                .post("L2_SWITCH_TO_STRUCTURE_PERSPECTIVE_EVENT", window);
          }
        }
      }
    });

    treeViewer.getTree().addMouseTrackListener(new MouseTrackListener() {

      @Override
      public void mouseHover(MouseEvent e) {
        // nothing
      }

      @Override
      public void mouseExit(MouseEvent e) {
        // Leaving the tree clears the hand cursor and the selected mark, so no row stays drawn as
        // a link.
        resetCursor();
      }

      @Override
      public void mouseEnter(MouseEvent e) {
        handleCursor(e);
      }
    });

    // Runs the same check on every move, so the cursor and the link highlight follow the pointer.
    treeViewer.getTree().addMouseMoveListener(this::handleCursor);

    // Editing support that never edits: canEdit is always false, so getValue, setValue and
    // getCellEditor are never reached by the viewer.
    valuesColumn.setEditingSupport(new EditingSupport(treeViewer) {

      @Override
      protected void setValue(Object element, Object value) {
        // values can't be set
      }

      @Override
      protected Object getValue(Object element) {
        // there are no CellEditors available
        // so the value is never used
        // => null will be returned
        return null;
      }

      @Override
      protected CellEditor getCellEditor(Object element) {
        // value can never be edited
        return null;
      }

      @Override
      protected boolean canEdit(Object element) {
        // value can never be edited
        return false;
      }
    });

    // getPropertiesTableData is called again each time the view is built. expandAll shows every
    // nested entry from the start.
    treeViewer.setInput(getPropertiesTableData());
    treeViewer.expandAll();
  }

  /**
   * Example: the pointer moves from link A to link B. The cursor is already a hand, so it is left
   * as is; A is deselected and refreshed, B is selected and refreshed, and lastSelectedCell
   * becomes B. Moving onto a cell without a reference, or off all cells, goes to resetCursor
   * instead.
   */
  private void handleCursor(MouseEvent e) {
    ViewerCell cell = treeViewer.getCell(new Point(e.x, e.y));
    // cell contains a link
    if ((cell != null) && isLink(cell)) {
      if (!cursorHand) {
        // set cursor
        treeViewer.getTree().setCursor(HAND_CURSOR);
        cursorHand = true;
      }
      if (lastSelectedCell != cell) {
        if (lastSelectedCell != null) {
          ((PropertiesTableEntry) lastSelectedCell.getElement()).setSelected(false);
          // update cell
          treeViewer.update(lastSelectedCell.getElement(), null);
        }
        ((PropertiesTableEntry) cell.getElement()).setSelected(true);
        // update cell
        treeViewer.update(cell.getElement(), null);
        lastSelectedCell = cell;
      }
    } else {
      resetCursor();
    }
  }

  /**
   * Does nothing when the cursor and the selection are already reset, so it can be called on every
   * move over non-link cells. setCursor(null) restores the control's default cursor.
   */
  private final void resetCursor() {
    // reset 'virtual' hand cursor
    // and cell decoration
    if (cursorHand) {
      treeViewer.getTree().setCursor(null);
      cursorHand = false;
    }
    if (lastSelectedCell != null) {
      ((PropertiesTableEntry) lastSelectedCell.getElement()).setSelected(false);
      treeViewer.update(lastSelectedCell.getElement(), null);
      lastSelectedCell = null;
    }
  }

  private boolean isLink(ViewerCell cell) {
    // An entry counts as a link exactly when it has a non-null reference. As a side effect, every
    // positive check refreshes that entry's row.
    PropertiesTableEntry pte = (PropertiesTableEntry) cell.getElement();
    if ((pte != null) && (pte.getReference() != null)) {
      // refresh the cell (only needed for decoration)
      treeViewer.update(cell.getElement(), null);
      return true;
    } else {
      return false;
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see de.obvitix.lookup2.parsers.impl.objects.AbstractEmptyDOMObject#searchableString()
   */
  @Override
  public String searchableString() {
    // Collects names depth-first and joins them with single spaces. Example: a root named R with
    // an ordinary heading holding entry a, and an ignore heading holding entry b, gives "R a". If
    // no names are collected, the result is the empty string.
    List<String> searchStrings = new ArrayList<String>();
    
    concatenatePropertiesForSearchableString(searchStrings, getPropertiesTableData());
    
    return searchStrings.stream().collect(Collectors.joining(" "));
  }
  
  /**
   * Collects the names of the entry and its children, skipping headings and
   * the subtrees of ignored headings.
   */
  protected void concatenatePropertiesForSearchableString(List<String> searchStrings, PropertiesTableEntry entry) {
    // Heading entries add no text of their own, but their children are still visited.
    if (!(entry instanceof PropertiesTableEntryHeading) && entry.getName() != null ) {
      searchStrings.add(entry.getName());
    }
    if (entry.hasChildren()) {
      List<PropertiesTableEntry> childs = entry.getChildren();
      for (int i = 0; i < childs.size(); i++) {
        PropertiesTableEntry child = entry.getChildren().get(i);
        // An ignore heading is skipped together with its whole subtree, unlike an ordinary
        // heading, which only skips itself.
        if (!(child instanceof PropertiesTableEntryHeadingIgnore)) {
          concatenatePropertiesForSearchableString(searchStrings, child);
        }
      }
    } else {
      return;
    }
  }

  /**
   * Returns the root entry of the properties tree. Its children become the table rows, and its own
   * name counts toward the search text unless it is a heading.
   */
  public abstract PropertiesTableEntry getPropertiesTableData();

}
