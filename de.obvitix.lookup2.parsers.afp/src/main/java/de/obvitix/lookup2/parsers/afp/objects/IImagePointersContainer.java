/*
 * Pointers container whose ImagePointer entries can be listed, added and removed.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IImagePointersContainer extends IPointersContainer {

    List<ImagePointer> getImagePointers();
    void addImagePointer(ImagePointer pointer);
    void removeImagePointer(ImagePointer pointer);

}
