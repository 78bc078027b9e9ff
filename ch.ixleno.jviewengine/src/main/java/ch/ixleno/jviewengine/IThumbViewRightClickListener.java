/*
 * Called on a right click in a thumbnail view with its x and y position.
 */
package ch.ixleno.jviewengine;

public interface IThumbViewRightClickListener {
	public void handleRightClick(int x, int y);
}
