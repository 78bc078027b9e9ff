/*
 * Mappings container that gives MediaDestinationMapping entries as a list or by a long local
 * identifier.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IMediaDestinationMappingsContainer extends IMappingsContainer {

    List<MediaDestinationMapping> getMediaDestinationMappings();

    MediaDestinationMapping getMediaDestinationMapping(long localIdentifier);

}
