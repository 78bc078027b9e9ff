package ch.ixleno.jviewengine;

import java.util.EventListener;

/**
 * 
 * This listener interface receives various notifications about annotation
 * operations that took place in a document.
 * 
 */
public interface AnnotationOperationListener extends EventListener {

    /**
     * This method is called for any new annotation that was added to the document.
     * 
     * @param a
     *            Annotation that was added.
     * @param r
     *            Rectangle of the annotation in document coordinates.
     * @param p
     *            Page number where the new annotation is added.
     */
    void annotationCreated(Annotation a, VERectangle r, int p);

    /**
     * This method is called for any annotation that was deleted.
     * 
     * @param a
     *            Annotation that was deleted.
     * @param r
     *            Rectangle of the annotation in document coordinates.
     * @param p
     *            Page number where the deleted annotation was located.
     */
    void annotationDeleted(Annotation a, VERectangle r, int p);

    /**
     * This method is called when a annotation's position has changed.
     * 
     * @param a
     *            Annotation whose position has changed.
     * @param r
     *            Rectangle of the annotation in document coordinates.
     * @param p
     *            Page number where the modified annotation is located.
     */
    void annotationPositionChanged(Annotation a, VERectangle r, int p);
}
