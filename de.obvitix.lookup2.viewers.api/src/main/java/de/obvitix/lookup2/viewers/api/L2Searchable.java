/*
 * Declares search support for a viewer: a dialog takes and returns criteria, and search and
 * searchAgain each have a matching check.
 */
package de.obvitix.lookup2.viewers.api;

import de.obvitix.lookup2.plugins.api.L2SearchCriteria;

public interface L2Searchable {
    
    L2SearchCriteria showSearchDialog(L2SearchCriteria criteria);
    
    boolean canSearch();
    
    void search(L2SearchCriteria criteria);
    
    boolean canSearchAgain(L2SearchCriteria criteria);
    
    void searchAgain(L2SearchCriteria criteria);
}
