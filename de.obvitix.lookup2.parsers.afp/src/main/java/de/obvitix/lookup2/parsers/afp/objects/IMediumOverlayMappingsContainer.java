/*
 * Mappings container that gives MediumOverlayMapping entries as a list or by a long local
 * identifier.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IMediumOverlayMappingsContainer extends IMappingsContainer {

    List<MediumOverlayMapping> getMediumOverlayMappings();

    MediumOverlayMapping getMediumOverlayMapping(long localIdentifier);

}
