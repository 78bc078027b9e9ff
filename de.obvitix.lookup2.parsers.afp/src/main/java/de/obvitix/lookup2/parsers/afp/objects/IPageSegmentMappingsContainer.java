/*
 * Mappings container that gives PageSegmentMapping entries as a list or by a long local
 * identifier.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IPageSegmentMappingsContainer extends IMappingsContainer {

    List<PageSegmentMapping> getPageSegmentMappings();

    PageSegmentMapping getPageSegmentMapping(long localIdentifier);

}
