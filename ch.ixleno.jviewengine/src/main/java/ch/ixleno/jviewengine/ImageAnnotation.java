/*
 * An image annotation positioned by a VERectangle. getPosition returns the bounding rectangle, and
 * setPosition hands the rectangle to the inherited setRectangle.
 */
package ch.ixleno.jviewengine;

public class ImageAnnotation extends ImageBaseAnnotation implements RectangleAnnotation{
	ImageAnnotation(int handle, Document document) {
		super(handle, document);
	}
	
	public VERectangle getPosition() throws ViewEngineException {
        return getBoundingRectangle();
    }

    public void setPosition(VERectangle position) throws ViewEngineException {
        super.setRectangle(position);
    }

}
