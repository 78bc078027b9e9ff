package ch.ixleno.jviewengine;

public interface RectangleAnnotation {

	/**
	 * Moves the annotation to the new position.
	 * 
	 * @param position
	 *            The new rectangle.
	 * @throws ViewEngineException
	 *             If the annotation could not be moved.
	 */
	void setPosition(VERectangle position) throws ViewEngineException;

	/**
	 * Returns the position of the annotation.
	 * 
	 * @return The rectangle.
	 * @throws ViewEngineException If the position could not be retrieved.
	 */
	VERectangle getPosition() throws ViewEngineException;

	/**
	 * Deletes the annotation.
	 *
	 * @throws ViewEngineException If the annotation could not be deleted.
	 */
	void delete() throws ViewEngineException;

	/**
	 * Checks if the annotation has been deleted.
	 * 
	 * @return True, if the annotation has been deleted. 
	 */
	boolean isDeleted();
}
