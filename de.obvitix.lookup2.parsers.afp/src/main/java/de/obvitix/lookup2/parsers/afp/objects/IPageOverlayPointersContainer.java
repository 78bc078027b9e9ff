/*
 * Pointers container whose PageOverlayPointer entries can be listed, added and removed through
 * these methods.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IPageOverlayPointersContainer extends IPointersContainer {

    List<PageOverlayPointer> getPageOverlayPointers();
    void addPageOverlayPointer(PageOverlayPointer pointer);
    void removePageOverlayPointer(PageOverlayPointer pointer);

}
