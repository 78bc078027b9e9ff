/*
 * A leaf pointer to a PresentationTextObject that passes its parent, start record and target to
 * the superclass with a null second argument. It reports no children, and its tree methods simply
 * delegate to the DOM child methods.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Collections;
import java.util.List;

public class PresentationTextObjectPointer extends AbstractDimensionalAfpObjectPointer<PresentationTextObject>
        implements INamedObject, IDimensionalObject, IPointer<PresentationTextObject>, IPageContent
{

    public PresentationTextObjectPointer(L2DOMObject parent, L2ParentElement startElement,
            PresentationTextObject target)
    {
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

    public boolean hasTreeChildren()
    {
        return hasChildren();
    }

    public List<L2DOMObject> getTreeChildren()
    {
        return getChildren();
    }

}
