/*
 * L2DOMObject holding NamedPageGroup entries, which callers list, add and remove through the page
 * group methods.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface INamedPageGroupsContainer extends L2DOMObject {

    List<NamedPageGroup> getPageGroups();
    void addPageGroup(NamedPageGroup namedPageGroup);
    void removePageGroup(NamedPageGroup namedPageGroup);
   
};
