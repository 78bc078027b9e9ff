/*
 * Tree object that holds barcodes, with methods to list them and to add or remove one.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IBarcodesContainer extends L2DOMObject
{
   public List<Barcode> getBarcodes();

   public void addBarcode(Barcode bc);

   public void removeBarcode(Barcode bc);
}
