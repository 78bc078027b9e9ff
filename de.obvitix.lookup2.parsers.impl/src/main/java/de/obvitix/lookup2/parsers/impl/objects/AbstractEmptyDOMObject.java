/*
 * Implements L2DOMObject with default behaviour: it stores a parent, a separate tree parent, an
 * image and a marker, and returns null for the start and end elements, tooltip, decorator and
 * searchable string. The global-context helpers walk the parent chain to the root object, take its
 * parser and then the parser's context, and delegate each get, set, remove or replace call to it.
 * getTreePathIndex and getTreePathObject convert between an object and its index path through the
 * tree-parent children lists.
 */
package de.obvitix.lookup2.parsers.impl.objects;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.objects.L2DOMRoot;

import java.util.Arrays;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public abstract class AbstractEmptyDOMObject implements L2DOMObject {

  private L2DOMObject parent;
  /**
   * The tree parent is the position used for index paths. setParent sets both fields, so a
   * different tree parent only lasts if setTreeParent is called after setParent.
   */
  private L2DOMObject treeParent;
  private Image image;

  /**
   * Starts as NONE rather than null.
   */
  private Marker marker = Marker.NONE;

  public AbstractEmptyDOMObject(L2DOMObject parent, Image image) {
    this.setParent(parent);
    this.image = image;
  }

  @Override
  public L2DOMObject getParent() {
    return parent;
  }

  @Override
  public void setParent(L2DOMObject parent) {
    this.parent = parent;
    this.treeParent = parent;
  }

  public L2DOMObject getTreeParent() {
    return treeParent;
  }

  public void setTreeParent(L2DOMObject parent) {
    this.treeParent = parent;
  }

  @Override
  public L2ParentElement getStartElement() {
    return null;
  }

  public void setStartElement(L2ParentElement startElement) {}
  
  public L2ParentElement getEndElement() {
    return null;
  }

  public void setEndElement(L2ParentElement endElement) {
  }

  @Override
  public L2DOMRoot getRootObject() {
    // Recurses up the parent chain. An object with a null parent throws NullPointerException here,
    // so the top of the chain has to provide its own root.
    return this.getParent().getRootObject();
  }

  public L2Parser getParser() {
    return this.getRootObject().getParser();
  }

  /**
   * Each call walks the full parent chain again. Every context helper below goes through it.
   */
  public L2Context getGlobalContext() {
    return this.getParser().getGlobalContext();
  }

  @SuppressWarnings("unchecked")
  public <T> T getGlobalContextVariable(Class<T> clazz) {
    return getGlobalContext().get(clazz);
  }

  public Object getGlobalContextVariable(String name) {
    return getGlobalContext().get(name);
  }

  public <T> void setGlobalContextVariable(Class<T> clazz, T value) {
    getGlobalContext().set(clazz, value);
  }

  public void setGlobalContextVariable(String name, Object value) {
    getGlobalContext().set(name, value);
  }

  public void removeGlobalContextVariable(Class<?> clazz) {
    getGlobalContext().remove(clazz);
  }

  public void removeGlobalContextVariable(String name) {
    getGlobalContext().remove(name);
  }

  public <T> void replaceGlobalContextVariable(Class<T> clazz, T value) {
    getGlobalContext().replace(clazz, value);
  }

  public void replaceGlobalContextVariable(String name, Object value) {
    getGlobalContext().replace(name, value);
  }

  public abstract String getLabel();

  /**
   * The default implementation for {@link #getToolTipText()} will return <code>null</code>.
   * Subclasses may override this method to return desired values.
   */
  public String getToolTipText() {
    return null;
  }

  /**
   * The default implementation for {@link #searchableString()} will return <code>null</code>.
   * Subclasses may override this method to return desired values.
   */
  @Override
  public String searchableString() {
    return null;
  }

  public Image getImage() {
    return image;
  }

  /**
   * The default implementation for {@link #getDecorator()} will return <code>null</code>.
   * Subclasses may override this method to return desired values.
   */
  public L2Decorator getDecorator() {
    return null;
  }

  public Marker getMarker() {
    return marker;
  }

  public void setMarker(Marker marker) {
    this.marker = marker;
  }

  @Override
  public int[] getTreePathIndex() {
    if (this.getTreeParent() != null) {
      int[] oldPath = this.getTreeParent().getTreePathIndex();
      // Example: a tree parent at path [2] where this object is child 0 gives [2, 0]. List.indexOf
      // returns -1 if this object is not in its tree parent's children.
      int[] newPath = Arrays.copyOf(oldPath, oldPath.length + 1);
      newPath[oldPath.length] = this.getTreeParent().getChildren().indexOf(this);
      return newPath;
    } else {
      return new int[0];
    }
  }

  @Override
  public L2DOMObject getTreePathObject(int[] indexPath) {
    // Descends one index per level. Example: [1, 3] takes child 1 and then asks it for [3]. An
    // index past the end of the children stops at the current object. An empty array throws
    // ArrayIndexOutOfBoundsException.
    if (indexPath[0] >= this.getChildren().size()) {
      return this;
    } else {
      L2DOMObject child = this.getChildren().get(indexPath[0]);
      if (indexPath.length > 1) {
        int[] newPath = new int[indexPath.length - 1];
        System.arraycopy(indexPath, 1, newPath, 0, newPath.length);
        return child.getTreePathObject(newPath);
      } else {
        return child;
      }
    }
  }

  /**
   * Does nothing by default; AbstractDOMObject overrides it to build the properties view.
   */
  public void viewProperties(Composite gridLayoutComposite) {}

}
