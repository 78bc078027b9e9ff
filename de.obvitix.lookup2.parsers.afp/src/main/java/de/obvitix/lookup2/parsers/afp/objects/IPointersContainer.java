/*
 * Resource user that exposes a list of pointers to resources of any IResource type; it declares no
 * add or remove.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IPointersContainer extends IResourceUser {

    List<IPointer<?>> getPointers();
    
}
