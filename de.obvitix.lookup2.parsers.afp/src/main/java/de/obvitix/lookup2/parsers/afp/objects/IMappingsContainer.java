/*
 * Resource user that keeps a list of mappings to resources of any IResource type, with add and
 * remove operations.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IMappingsContainer extends IResourceUser {
    
    List<IMapping<?>> getMappings();
    
    void addMapping(IMapping<?> mapping);
    void removeMapping(IMapping<?> mapping);
    
}
