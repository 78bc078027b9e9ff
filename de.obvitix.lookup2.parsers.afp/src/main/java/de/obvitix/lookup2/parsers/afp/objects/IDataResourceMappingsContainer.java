/*
 * Mappings container that gives typed access to DataResourceMapping entries, either as a list or
 * looked up by a long local identifier.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IDataResourceMappingsContainer extends IMappingsContainer {

    List<DataResourceMapping> getDataResourceMappings();

    DataResourceMapping getDataResourceMapping(long localIdentifier);

}
