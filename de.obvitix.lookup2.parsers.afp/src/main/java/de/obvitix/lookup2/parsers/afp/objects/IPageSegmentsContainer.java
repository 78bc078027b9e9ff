/*
 * L2DOMObject holding a list of PageSegment objects, with operations to add and remove them.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IPageSegmentsContainer extends L2DOMObject {

    List<PageSegment> getPageSegments();

    void addPageSegment(PageSegment pageSegment);
    void removePageSegment(PageSegment pageSegment);

}
