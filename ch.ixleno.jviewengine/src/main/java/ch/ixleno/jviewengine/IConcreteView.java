/*
 * Declares what a view needs from its platform widget: repainting and refreshing, cursor and
 * scrollbar updates, creating the engine view bound to a Document, and forwarding hover, click and
 * double-click on Docponent items. The three item methods take the same arguments as
 * IInternalDocPonentListener's and return a boolean as well.
 */
package ch.ixleno.jviewengine;

/**
 * Interface for the methods that view needs to execute but that will be implemented
 * differently for different SWT implementations
 */
public interface IConcreteView {

	public void refreshDisplay() throws ViewEngineException;
	
	public void repaintDisplay();

	public ViewEngineView createViewEngineView(Document newDocument) throws ViewEngineException;
	
	public void setCursor(int cursorNumber);

	public void setScrollInfoHorz(int viewSize, int documentSize);

	public void setScrollInfoVert(int viewSize, int documentSize);

	public void setScrollPosHorz(int horizontalPosition);

	public void setScrollPosVert(int verticalPosition);

	public void scrollWindowSwitch(boolean orderSwitch);

	public void setScrollWindowText(int currentNumberOfPages);
	
	public boolean hoverOverDocponentItem(int pageNumber, long elementHandle, ModifierKeys modifiers);
	
	public boolean clickDocponentItem(int pageNumber,long elementHandle, ModifierKeys modifiers);
	
	public boolean doubleClickDocponentItem(int pageNumber, long elementHandle, ModifierKeys modifiers);
	
}
