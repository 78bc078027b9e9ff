/*
 * Pointers container for PresentationTextObjectPointer entries; these methods list, add and remove
 * them, since the inherited getPointers has no mutators.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IPresentationTextObjectPointersContainer extends IPointersContainer {

    List<PresentationTextObjectPointer> getPresentationTextPointers();
    void addPresentationTextPointer(PresentationTextObjectPointer pointer);
    void removePresentationTextPointer(PresentationTextObjectPointer pointer);

}
