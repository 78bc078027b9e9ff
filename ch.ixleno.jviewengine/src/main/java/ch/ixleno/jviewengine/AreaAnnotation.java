/*
 * A concrete area annotation that adds nothing beyond its base class.
 */
package ch.ixleno.jviewengine;

public class AreaAnnotation extends AreaBaseAnnotation implements RectangleAnnotation {

	
	AreaAnnotation(int handle, Document document) {
		super(handle, document);
	}
}
