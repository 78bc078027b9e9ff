/*
 * Extends the generic search criteria with a metadata-only flag, which ModcaSearchDialog sets and
 * reads back through isMetadataOnly.
 */
package de.obvitix.lookup2.parsers.afp.modca;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.GenericSearchCriteria;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;

public class ModcaSearchCriteria extends GenericSearchCriteria
{
    private final boolean metadataOnly;

    public ModcaSearchCriteria(String searchText, boolean matchWholeWord, boolean matchCase, boolean metadataOnly, L2SearchDirection direction, L2SearchMode searchMode)
    {
        // Delegates with a null start element.
        this(searchText, matchWholeWord, matchCase, metadataOnly, direction, searchMode, null);
    }

    public ModcaSearchCriteria(String searchText, boolean matchWholeWord, boolean matchCase, boolean metadataOnly, L2SearchDirection direction, L2SearchMode searchMode, L2ParentElement startElement)
    {
        super(searchText, matchWholeWord, matchCase, direction, searchMode, startElement);
        this.metadataOnly = metadataOnly;
    }

    public ModcaSearchCriteria(L2SearchCriteria other)
    {
        // Keeps the other criteria's start element only if it is an L2ParentElement; otherwise, or
        // when other is null, null is passed on.
        this(other, (other != null && other.getStartElement() instanceof L2ParentElement ? (L2ParentElement)other.getStartElement() : null));
    }

    public ModcaSearchCriteria(L2SearchCriteria other, L2ParentElement startElement)
    {
        super(other, startElement);
        // Criteria of another type carry no flag, so metadata-only defaults to true.
        this.metadataOnly = (other instanceof ModcaSearchCriteria ? ((ModcaSearchCriteria)other).metadataOnly : true);
    }

    public boolean isMetadataOnly()
    {
        return metadataOnly;
    }
}
