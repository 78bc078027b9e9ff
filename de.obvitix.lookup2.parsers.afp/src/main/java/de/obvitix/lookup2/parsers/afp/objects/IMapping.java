/*
 * Pairs a mapped resource of type T with a long local identifier.
 */
package de.obvitix.lookup2.parsers.afp.objects;

public interface IMapping<T extends IResource> {
    
    T getMappedObject();
    
    long getLocalIdentifier();
    
}
