/*
 * L2DOMObject holding a list of PageMap objects that callers can add to or remove from.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IPageMapsContainer extends L2DOMObject {

    List<PageMap> getPageMaps();

    void addPageMap(PageMap pageMap);

    void removePageMap(PageMap pageMap);

}
