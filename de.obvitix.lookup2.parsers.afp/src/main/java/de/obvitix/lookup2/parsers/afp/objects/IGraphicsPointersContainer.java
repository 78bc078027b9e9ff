/*
 * Pointers container that lists GraphicsPointer entries and lets callers add or remove them.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IGraphicsPointersContainer extends IPointersContainer {

    List<GraphicsPointer> getGraphicsPointers();
    void addGraphicsPointer(GraphicsPointer pointer);
    void removeGraphicsPointer(GraphicsPointer pointer);

}
