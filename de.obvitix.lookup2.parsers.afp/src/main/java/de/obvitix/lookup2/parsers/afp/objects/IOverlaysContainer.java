/*
 * L2DOMObject holding a list of Overlay objects, with operations to add and remove them.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IOverlaysContainer extends L2DOMObject {

    List<Overlay> getOverlays();

    void addOverlay(Overlay overlay);
    void removeOverlay(Overlay overlay);
    
}
