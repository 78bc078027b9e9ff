/*
 * Pointers container whose PageSegmentPointer entries can be listed, added and removed through
 * these methods.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IPageSegmentPointersContainer extends IPointersContainer {

    List<PageSegmentPointer> getPageSegmentPointers();
    void addPageSegmentPointer(PageSegmentPointer pointer);
    void removePageSegmentPointer(PageSegmentPointer pointer);

}
