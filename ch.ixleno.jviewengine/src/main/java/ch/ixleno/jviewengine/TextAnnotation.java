/*
 * Concrete text annotation inheriting all behaviour from TextBaseAnnotation.
 */
package ch.ixleno.jviewengine;

public class TextAnnotation extends TextBaseAnnotation {

	TextAnnotation(int annoId, Document document) {
		super(annoId, document);
	}
}
