/*
 * L2DOMObject holding PresentationTextObject entries in a list that callers add to and remove from
 * one at a time; unlike the pointer containers, it is not a resource user.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IPresentationTextObjectsContainer extends L2DOMObject {

    List<PresentationTextObject> getPresentationTextObjects();
    void addPresentationTextObject(PresentationTextObject presentationTextObject);
    void removePresentationTextObject(PresentationTextObject presentationTextObject);

}
