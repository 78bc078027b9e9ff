package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A virtual <code>INDEX_AND_DOCUMENT</code> (IND),
 * acting as a container for MO:DCA document containers,
 * if no IND is present any more.
 * 
 */
public class VirtualIndexAndDocument extends AbstractAfpObject implements TraversableForMetadata {
	/**
	 * Filled lazily from documentIndex and document by getChildren; both setters clear it so the
	 * next call rebuilds it.
	 */
	private List<L2DOMObject> children = new ArrayList<L2DOMObject>();
	private DocumentIndex documentIndex;
	private Document document;
	
	public VirtualIndexAndDocument(L2DOMObject parent) {
		super(parent, null, null);
	}

	@Override
	public String getType() {
		return "Index & Document (virtual)";
	}

	@Override
	public String getLabel() {
		return getType();
	}
	
	@Override
	public boolean hasChildren() {
		// False only when neither an index nor a document has been set.
		if (documentIndex == null && document == null) {
			return false;
		}
		
		return true;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		// Rebuilds only when empty, so the order is always index first, then document.
		if (children.isEmpty()) {
			if (documentIndex != null) {
				children.add(documentIndex);
			}
			if (document != null) {
				children.add(document);
			}
		}
		
		return children;
	}
	
	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}

	public DocumentIndex getDocumentIndex() {
		return documentIndex;
	}

	public void setDocumentIndex(DocumentIndex documentIndex) {
		this.documentIndex = documentIndex;
		this.children.clear();
	}

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
		this.children.clear();
	}
	
	/**
	 * Create and fill a new instance for an ambiguous trigger.
	 * <p>
	 * If the last created object in the DOM is a {@link PrintFile}, it is used
	 * as the parent element for the virtual object.
	 * <br>
	 * Otherwise a new {@link VirtualPrintFile} is created, added to the
	 * parent document tree and used for this object.
	 * </p>
	 * @param startElement The parent that contains this ambiguous trigger.
	 * @param name The name of the virtual object. If the method creates a 
	 * {@link VirtualPrintFile}, this name will be used for this element. 
	 * @return The (new) virtual object to be filled.
	 */
	public static VirtualIndexAndDocument createVirtual(L2ParentElement startElement, String name) {
		Objects.requireNonNull(startElement);
		L2Context context = startElement.getContext();
		// The context entry may hold any DOM object or null; instanceof below is false for null,
		// so a new virtual print file is created then.
		L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");
		PrintFile printFile;
		if(mostRecentObject instanceof PrintFile) {
			printFile = (PrintFile) mostRecentObject;
		} else {
			printFile = VirtualPrintFile.createVirtual(startElement, name);
		}
		VirtualIndexAndDocument indexAndDocument = new VirtualIndexAndDocument(printFile);
		// Registers the new object with its print file before it becomes the most recent object.
		printFile.addIndexAndDocument(indexAndDocument);
		
		// Set this object as most recent object
		printFile.setGlobalContextVariable("MOST_RECENT_OBJECT",
			indexAndDocument);
		return indexAndDocument;
	}

	/**
	 * Rewind this object and rewind and set end element for parent as well.
	 * @param endElement the end element of this virtual object.
	 */
	public void rewind(L2ParentElement endElement) {
		setEndElement(endElement);
		// A virtual print file has no end of its own in the data, so it is rewound with the same
		// end element; a real print file instead becomes the most recent object again.
		if(getParent() instanceof VirtualPrintFile) {
			((VirtualPrintFile) getParent()).rewind(endElement);
		} else {
			setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
		}
	}

}
