/*
 * Receives hover, click and double-click on a Docponent item, identified by page number and
 * element handle.
 */
package ch.ixleno.jviewengine;

public interface IInternalDocPonentListener {
	
	boolean hoverOverDocponentItem(int pageNumber, long elementHandle, ModifierKeys modifiers);
	
	boolean clickDocponentItem(int pageNumber,long elementHandle, ModifierKeys modifiers);
	
	boolean doubleClickDocponentItem(int pageNumber, long elementHandle, ModifierKeys modifiers);

}
