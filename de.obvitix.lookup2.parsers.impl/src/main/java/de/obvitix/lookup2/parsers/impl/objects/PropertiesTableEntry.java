/*
 * Holds one row of a properties table as a tree node: a type shown as the label, a name shown as
 * the value, an attached reference object and a selection flag. Children are kept in a list that
 * is created lazily, and parent links are set separately from adding children.
 */
package de.obvitix.lookup2.parsers.impl.objects;

import de.obvitix.common.trees.ITreeParentNode;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.ArrayList;
import java.util.List;

public class PropertiesTableEntry implements ITreeParentNode<PropertiesTableEntry, PropertiesTableEntry> {
    private PropertiesTableEntry parent;
    /**
     * Stays null until addChild, addChildFirst or setChildren gives it a list.
     */
    private List<PropertiesTableEntry> children;
    private String type;
    private String name;
    private Object reference;
    private boolean selected;

    public PropertiesTableEntry(PropertiesTableEntry parent, String type, String name, Object reference) {
        this.parent = parent;
        this.type = type;
        this.name = name;
        this.reference = reference;
    }

    @Override
    public PropertiesTableEntry getParent() {
        return parent;
    }

    @Override
    public void setParent(PropertiesTableEntry parent) {
        this.parent = parent;
    }

    public boolean hasChildren() {
        // A null list and an empty list both count as having no children.
        return children != null ? !children.isEmpty() : false;
    }

    public List<PropertiesTableEntry> getChildren() {
        // Returns the live list itself, or null when no child was ever added.
        return children;
    }

    /**
     * @return a new list of the children (empty without children), which the caller may change
     */
    public List<PropertiesTableEntry> getChildrenInNewList() {
        return children != null ? new ArrayList<>(children) : new ArrayList<>();
    }

    public void setChildren(List<PropertiesTableEntry> children) {
        // Stores the given list as is, so later addChild calls change the caller's list too.
        this.children = children;
    }

    /**
     * Does not set the child's parent; call setParent on the child separately.
     */
    public void addChild(PropertiesTableEntry child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(child);
    }

    public void addChildFirst(PropertiesTableEntry child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        // Inserts at index 0, so this child comes before all earlier children.
        children.addFirst(child);
    }

    public boolean isHeading() {
        return false;
    }

    public String getLabel() {
        // For example, type "Font" and name "Arial" give the label "Font" and the value "Arial".
        return getType();
    }

    public String getValue() {
        return getName();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getReference() {
        return reference;
    }

    public void setDomObject(L2DOMObject domObject) {
        this.reference = domObject;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
