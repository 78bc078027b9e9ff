/*
 * Refers to a target resource of type T; unlike IMapping, it carries no local identifier.
 */
package de.obvitix.lookup2.parsers.afp.objects;

public interface IPointer<T extends IResource> {
    
    T getTarget();
    
}
