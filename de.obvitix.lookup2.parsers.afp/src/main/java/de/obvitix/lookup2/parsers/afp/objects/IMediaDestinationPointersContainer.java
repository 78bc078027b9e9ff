/*
 * Pointers container for MediaDestinationPointer entries; they are listed, added and removed here,
 * because the inherited getPointers offers no way to change them.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IMediaDestinationPointersContainer extends IPointersContainer {

    List<MediaDestinationPointer> getMediaDestinationPointers();

    void addMediaDestinationPointer(MediaDestinationPointer mediaDestinationPointer);
    void removeMediaDestinationPointer(MediaDestinationPointer mediaDestinationPointer);

}
