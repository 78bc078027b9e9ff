/*
 * Concrete stamp annotation whose behaviour all comes from TextBaseAnnotation.
 */
package ch.ixleno.jviewengine;

public class StampAnnotation extends TextBaseAnnotation {
	StampAnnotation(int annoId, Document document) {
		super(annoId, document);
	}
}
