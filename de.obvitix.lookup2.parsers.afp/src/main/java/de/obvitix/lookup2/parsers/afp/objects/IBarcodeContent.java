/*
 * Marker for tree objects usable as barcode content; it adds nothing to L2DOMObject.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

public interface IBarcodeContent extends L2DOMObject
{
}
