/*
 * L2DOMObject holding a list of Graphics objects, which are added and removed one at a time
 * through this interface.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IGraphicsContainer extends L2DOMObject {

    List<Graphics> getGraphics();
    
    void addGraphics(Graphics graphics);
    void removeGraphics(Graphics graphics);
    
}
