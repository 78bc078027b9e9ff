/*
 * Mappings container that gives ImageMapping entries as a list or by a long local identifier.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IImageMappingsContainer extends IMappingsContainer {

    List<ImageMapping> getImageMappings();

    ImageMapping getImageMapping(long localIdentifier);

}
