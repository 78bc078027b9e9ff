/*
 * Pointers container whose MediumOverlayPointer entries can be listed, added and removed through
 * these methods.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IMediumOverlayPointersContainer extends IPointersContainer {

    List<MediumOverlayPointer> getMediumOverlayPointers();
    void addMediumOverlayPointer(MediumOverlayPointer pointer);
    void removeMediumOverlayPointer(MediumOverlayPointer pointer);

}
