/*
 * Models a document index group in the lookup tree. Its only contents are metadata entries,
 * comments and indices in one list, shown as a single VirtualMetadata child that is built lazily
 * and cleared on every change. Its tree view is the same list as its plain children, and it is
 * built with no icon. create attaches it to a VirtualIndexAndDocument, reused from the context or
 * newly made, and marks it as the most recent object. rewind records the end element and returns
 * control to the parent.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BDI;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DocumentIndex extends AbstractAfpObject 
implements 
	INamedObject, 
	TraversableForMetadata, 
	ICommentsContainer,
	IIndicesContainer
{
	/**
	 * Cache for getChildren, emptied by every metadata add or remove.
	 */
	private List<L2DOMObject> children = new ArrayList<>();
	private List<IMetadataContent> metadata;
		
	public DocumentIndex(L2DOMObject parent, L2ParentElement startElement) {
		super(parent, null, startElement);
	}
	
	public String getType() {
		return "Index Group";
	}
	
	public String getLabel() {
		String label = getType();
		String name = getIdentifier();
		if (name != null && !name.isEmpty())
			label += ": " + name;
		
		return label;
	}
	
	public String getTokenName() {
		return beginRecord() != null ? beginRecord().getTokenName() : null;
	}
	
	public String getLongName() {
		return beginRecord() != null ? beginRecord().getLongName() : null;		
	}
	
	public String getIdentifier() {
		// As in Document, a parent that is a resource container supplies the identifier before the
		// own long name.
		return (getParent() instanceof IResourceContainer) 
			?	((IResourceContainer) getParent()).getIdentifier()
			:	getLongName();
	}
	
	private BeginRecord beginRecord() {
		// Uses the start element if it is the BDI, otherwise the next BDI after it, and null when
		// there is no start element.
		return (getStartElement() != null) ? 
				(getStartElement() instanceof BDI ? 
						((BeginRecord) getStartElement()) 
						: (BeginRecord) getStartElement().findNext(BDI.class))
				: null;
	}
	
	public boolean hasChildren() {
		if (metadata != null && !metadata.isEmpty())
			return true;
				
		return false;
	}
	
	public List<L2DOMObject> getChildren() {		
		// Holds at most one node, which wraps the whole metadata list. After an added index clears
		// the cache, the next call wraps the updated list.
		if (children.isEmpty() && metadata != null && !metadata.isEmpty())
			children.add(new VirtualMetadata(this, metadata));
		
		return children;
	}
	
	public boolean hasTreeChildren() {
		return hasChildren();
	}
	
	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}
	
	@Override
	public List<IMetadataContent> getMetadata() {
		return MiscUtils.reduceList(metadata, IMetadataContent.class);
	}
	
	@Override
	public void addMetadata(IMetadataContent mdc) {
		if (metadata == null)
			metadata = new ArrayList<IMetadataContent>();
		metadata.add(mdc);
		children.clear();
	}
	
	@Override
	public void removeMetadata(IMetadataContent mdc) {
		if (metadata != null) {
			metadata.remove(mdc);
			children.clear();
		}
	}

	@Override
	public List<Comment> getComments() {
		return MiscUtils.reduceList(metadata, Comment.class);
	}
	
	@Override
	public void addComment(Comment comment) {
		addMetadata(comment);
	}
	
	@Override
	public void removeComment(Comment comment) {
		removeMetadata(comment);
	}

	@Override
	public List<Index> getIndices() {
		return MiscUtils.reduceList(metadata, Index.class);
	}

	@Override
	public void addIndex(Index index) {
		addMetadata(index);
	}

	@Override
	public void removeIndex(Index index) {
		removeMetadata(index);
	}
	
	/**
	 * Picks the container as Document.create does, but checks the index slot: a container already
	 * holding an index makes a new virtual one. Unlike Document, the index is not stored in the
	 * begin record's context under its class.
	 */
	public static DocumentIndex create(BeginRecord startElement) {
		Objects.requireNonNull(startElement);
		
		L2Context context = startElement.getContext();
		L2DOMObject mostRecentObject =  (L2DOMObject) context.get("MOST_RECENT_OBJECT");
		
		VirtualIndexAndDocument indexAndDocument;
		if (mostRecentObject instanceof VirtualIndexAndDocument)
			indexAndDocument = (VirtualIndexAndDocument) mostRecentObject;
		else
			indexAndDocument = VirtualIndexAndDocument.createVirtual(startElement, startElement.getLongName());
		
		//If the parent has already one Document Index, this has to be a virtual file now
		if (indexAndDocument.getDocumentIndex() != null)
			indexAndDocument = VirtualIndexAndDocument.createVirtual(startElement, startElement.getLongName());
		
		DocumentIndex documentIndex = new DocumentIndex(indexAndDocument, startElement);
		indexAndDocument.setDocumentIndex(documentIndex);
		indexAndDocument.setGlobalContextVariable("MOST_RECENT_OBJECT", documentIndex);
		
		return documentIndex;
	}
	
	public void rewind(L2ParentElement endElement) {
		// Unlike Document.rewind, no comments are moved and no page output is reset here.
		setEndElement(endElement);

		if (getParent() instanceof VirtualIndexAndDocument)
			((VirtualIndexAndDocument) getParent()).rewind(endElement);
		else
			setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
	}

}
