/*
 * Container of pointers that also exposes its barcode pointers as a list and lets callers add or
 * remove one.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IBarcodePointersContainer extends IPointersContainer
{
   public List<BarcodePointer> getBarcodePointers();

   public void addBarcodePointer(BarcodePointer bp);

   public void removeBarcodePointer(BarcodePointer bp);
}
