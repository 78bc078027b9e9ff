/*
 * L2DOMObject holding a single ResourceGroup, which can be read and replaced through the getter
 * and setter.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

public interface IResourceGroupContainer extends L2DOMObject {
    
    ResourceGroup getResourceGroup();
    void setResourceGroup(ResourceGroup resourceGroup);
    
}
