/*
 * Pointers container whose DataResourcePointer entries can be listed, added and removed; the
 * inherited getPointers declares no add or remove of its own.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IDataResourcePointersContainer extends IPointersContainer {

    List<DataResourcePointer> getDataResourcePointers();
    void addDataResourcePointer(DataResourcePointer pointer);
    void removeDataResourcePointer(DataResourcePointer pointer);

}
