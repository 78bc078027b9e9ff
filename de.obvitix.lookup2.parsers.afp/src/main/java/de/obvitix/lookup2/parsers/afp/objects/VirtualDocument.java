/*
 * Provides a document node labelled as virtual and shown in bold italic, created through
 * createVirtual inside a VirtualIndexAndDocument holder.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.decorators.BoldItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Objects;

public class VirtualDocument extends Document {

	public VirtualDocument(L2DOMObject parent, L2ParentElement startElement) {
		super(parent, startElement);
	}

	@Override
	public String getLabel() {
		return "Document (virtual)";
	}

	@Override
	public L2Decorator getDecorator() {
		return BoldItalicDecorator.INSTANCE;
	}

	public static Document createVirtual(L2ParentElement startElement, String name) {
		// A null start element fails here, before the context is read.
		Objects.requireNonNull(startElement);

		L2Context context = startElement.getContext();

		VirtualIndexAndDocument indexAndDocument = null;

		// The context's MOST_RECENT_OBJECT decides reuse: an index holder found there is reused,
		// anything else, including null, leads to a new holder.
		L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");

		if (mostRecentObject instanceof VirtualIndexAndDocument) {
			indexAndDocument = (VirtualIndexAndDocument) mostRecentObject;
		} else {
			indexAndDocument = VirtualIndexAndDocument.createVirtual(startElement, name);
		}

		// A holder that already has a document gets no second one; a fresh holder is made instead.
		if (indexAndDocument.getDocument() != null) {
			// the most recent index already holds a document, so start a new one

			indexAndDocument = VirtualIndexAndDocument.createVirtual(startElement, name);
		}

		VirtualDocument document = new VirtualDocument(indexAndDocument, startElement);

		indexAndDocument.setDocument(document);
		// Recording the document as most recent means the next call finds a document, not a
		// holder, and so creates a new holder.
		indexAndDocument.setGlobalContextVariable("MOST_RECENT_OBJECT", document);

		return document;
	}

}
