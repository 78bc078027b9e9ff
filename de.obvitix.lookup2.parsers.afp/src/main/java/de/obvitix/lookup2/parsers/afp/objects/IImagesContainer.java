/*
 * L2DOMObject holding a list of Image objects, with operations to add and remove them.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IImagesContainer extends L2DOMObject {

    List<Image> getImages();
    
    void addImage(Image image);
    void removeImage(Image image);
    
}
