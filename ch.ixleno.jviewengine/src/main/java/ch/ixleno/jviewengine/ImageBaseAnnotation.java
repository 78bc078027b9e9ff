/*
 * Shared base of ImageAnnotation and ImageStampAnnotation. Each method forwards straight to the
 * same method on Annotation, adding no behavior, and declares the buffer bytes, loading an image
 * by filename, and rotation as public on the image types.
 */
package ch.ixleno.jviewengine;

public abstract class ImageBaseAnnotation extends Annotation {
	double rotation;
	
	ImageBaseAnnotation(int handle, Document document) {
		super(handle, document);
		
	}
	
	
	
    public byte[] getBuffer() throws ViewEngineException {
        return super.getBuffer();
    }
    
    public void setBuffer(byte[] value) throws ViewEngineException {
        super.setBuffer(value);
    }
    
	public void setNewImage(String filename) throws ViewEngineException {
		super.setNewImage(filename);
		
	}

	public double getRotation() throws ViewEngineException {
		return super.getRotation();
		
	}

	public void setRotation(double value) throws ViewEngineException {
		super.setRotation(value);
		
	}

}
