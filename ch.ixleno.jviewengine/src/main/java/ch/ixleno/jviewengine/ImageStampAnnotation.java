/*
 * An image annotation placed by a single VEPoint rather than a rectangle, read and written through
 * the inherited getAnnoPosition and setAnnoPosition.
 */
package ch.ixleno.jviewengine;

public class ImageStampAnnotation extends ImageBaseAnnotation {

	ImageStampAnnotation(int handle, Document document) {
		super(handle, document);
		
	}

	public VEPoint getPosition() throws ViewEngineException {
        return getAnnoPosition();
    }

    public void setPosition(VEPoint position) throws ViewEngineException {
        setAnnoPosition(position);
    }



}
