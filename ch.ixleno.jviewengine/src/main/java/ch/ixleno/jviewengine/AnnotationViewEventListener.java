package ch.ixleno.jviewengine;

import java.util.EventListener;

/**
 * Listener class for annotation events. Adding such a listener to a
 * <code>ViewEngineView</code> object will result in events being propagated to
 * the listener whenever such event occurs on an annotation. To retrieve more
 * specific information about the annotation downcast it to the appropriate
 * class. For example <code>ImageAnnotation</code> for annotations of type
 * <code>AnnotationType.IMAGE</code>.
 * 
 */
public interface AnnotationViewEventListener extends EventListener {
	/**
	 * The mouse has entered the bounding rectangle of an annotation.
	 * 
	 * @param annotation
	 *            The annotation that has been entered.
	 * @param point
	 *            Location of mouse pointer relative to the top left edge of the
	 *            annotation.
	 * @param page
	 *            Number of the page on which the annotation hovered over is
	 *            located.
	 */
	public void annotationHoverEnter(Annotation annotation, VERectangle point, int page);

	/**
	 * The mouse has left the bounding rectangle of an annotation.
	 * 
	 * @param annotation
	 *            The annotation that has been left.
	 * @param point
	 *            Location of mouse pointer relative to the top left edge of the
	 *            annotation.
	 * @param page
	 *            Number of the page on which the annotation hovered over is
	 *            located.
	 */
	public void annotationHoverLeave(Annotation annotation, VERectangle point, int page);

	/**
	 * An annotation has been selected with the mouse cursor.
	 * 
	 * @param annotation
	 *            The selected annotation.
	 * @param point
	 *            Location of mouse pointer relative to the top left corner of
	 *            the annotation.
	 * @param page
	 *            Number of the page on which the annotation selected is
	 *            located.
	 */
	public void annotationSelected(Annotation annotation, VERectangle point, int page);
}
