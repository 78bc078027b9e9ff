/*
 * L2DOMObject that holds DataResource objects in a list that callers add to and remove from;
 * unlike the pointer and mapping containers, it does not extend IResourceUser.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IDataResourcesContainer extends L2DOMObject {

    List<DataResource> getDataResources();
    void addDataResource(DataResource dataResource);
    void removeDataResource(DataResource dataResource);

}
