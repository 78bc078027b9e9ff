/*
 * Page segment content marker that inherits the geometry getters of IDimensionalObject.
 */
package de.obvitix.lookup2.parsers.afp.objects;

public interface IPageSegmentContent extends IDimensionalObject {

}
