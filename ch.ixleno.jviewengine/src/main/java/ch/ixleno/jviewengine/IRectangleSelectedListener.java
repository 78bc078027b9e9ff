/*
 * Called with a selected rectangle given as two corner points, together with a shift bit and a
 * success flag.
 */
package ch.ixleno.jviewengine;

public interface IRectangleSelectedListener
	{
		void rectangleSelected(int shiftBit, boolean selectSuccess, int x1, int y1, int x2, int y2);
	}
