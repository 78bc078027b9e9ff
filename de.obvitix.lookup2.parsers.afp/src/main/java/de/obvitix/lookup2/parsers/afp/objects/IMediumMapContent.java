/*
 * Marker interface without members that tags an L2DOMObject as medium map content.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

public interface IMediumMapContent extends L2DOMObject {
    
    
}
