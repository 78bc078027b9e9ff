/*
 * Maps a page number to a toolkit page handle; Document returns 0 without a callback.
 */
package ch.ixleno.jviewengine;

public interface IInternalToolkitPageCallback {

	long getToolkitPage(int pageNumber);
}
