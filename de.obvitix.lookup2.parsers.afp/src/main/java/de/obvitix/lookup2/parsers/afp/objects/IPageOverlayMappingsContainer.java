/*
 * Mappings container that gives PageOverlayMapping entries as a list or by a long local
 * identifier.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IPageOverlayMappingsContainer extends IMappingsContainer {

    List<PageOverlayMapping> getPageOverlayMappings();

    PageOverlayMapping getPageOverlayMapping(long localIdentifier);

}
