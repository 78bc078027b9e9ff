/*
 * Named DOM resource with a usage-report method that takes an IResourceUser, a list of consumers,
 * and a list of alternate names.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IResource extends L2DOMObject, INamedObject  {
    
    void reportUsage(IResourceUser consumer);
    
    List<IResourceUser> getConsumers();
    
    List<String> alternateNames();
    
}
