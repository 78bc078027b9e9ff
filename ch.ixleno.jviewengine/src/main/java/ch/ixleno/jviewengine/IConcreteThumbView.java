package ch.ixleno.jviewengine;

/**
 * Interface for the methods that view needs to execute but that will be implemented
 * differently for different SWT implementations
 */
interface IConcreteThumbView {

	/**
	 * Vertical only; thumb views do not scroll horizontally.
	 */
	public void setScrollInfoVert(int viewSize, int documentSize);
	
	public void setScrollPosVert(int verticalPosition);
	
	public int getScrollPosVert();
	
	public void repaintDisplay();
	
	/**
	 * May throw when the native view cannot be created.
	 */
	public ViewEngineThumbView createViewEngineThumbView() throws ViewEngineException;

	public void refreshDisplay() throws ViewEngineException;
	
	/**
	 * Returns the mouse position for the thumb view.
	 */
	public VEPoint getCurrentMousePoint();
}
