/*
 * L2DOMObject holding VirtualMediumMapResource entries that can be listed, added and removed. Its
 * lookup takes a medium map name and returns a MediumMap, not the resource wrapper.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IMediumMapResourcesContainer extends L2DOMObject {

    List<VirtualMediumMapResource> getMediumMapResources();
    void addMediumMapResource(VirtualMediumMapResource mediumMapResource);
    void removeMediumMapResource(VirtualMediumMapResource mediumMapResource);
    
    MediumMap getMediumMap(String mediumMapName);
    
}
