/*
 * Places a barcode in the DOM tree. The barcode goes to the superclass as the target, and both the
 * DOM view and the tree view report no children.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Collections;
import java.util.List;

/**
 * Reference to a Barcode target placed in a page; it has no icon and is always a leaf.
 */
public class BarcodePointer extends AbstractDimensionalAfpObjectPointer<Barcode> implements INamedObject,
        IDimensionalObject, IPointer<Barcode>, IPageContent
{
    public BarcodePointer(L2DOMObject parent, L2ParentElement startElement, Barcode target)
    {
        // Passes null for the image, as the other pointers do.
        super(parent, null, startElement, target);
    }

    @Override
    public boolean hasChildren()
    {
        return false;
    }

    @Override
    public List<L2DOMObject> getChildren()
    {
        return Collections.emptyList();
    }

    /**
     * The tree view reuses the DOM answer, so the node stays a leaf in both views.
     */
    public boolean hasTreeChildren()
    {
        return hasChildren();
    }

    public List<L2DOMObject> getTreeChildren()
    {
        return getChildren();
    }
}
