/*
 * Models a data map that belongs to a page map. The create method attaches it to the page map held
 * as MOST_RECENT_OBJECT in the parse context and makes the data map the most recent object; rewind
 * gives that role back to the page map when the data map ends. Its tree children are a virtual
 * metadata node followed by its contents, built lazily and rebuilt after any change. Its names
 * come from the BDM begin record or from an enclosing resource container.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.line.records.BDM;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class DataMap extends AbstractAfpObject implements INamedObject, TraversableForMetadata, IPageMapContent, ICommentsContainer {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * A cache of tree children, emptied by every add or remove so that getChildren rebuilds it.
	 */
	private List<L2DOMObject> children = new ArrayList<L2DOMObject>();
	private List<IMetadataContent> metadata;
	private List<IDataMapContent> contents;

	public DataMap(final L2DOMObject parent, final L2ParentElement startElement) {
		super(parent, null, startElement);
	}

	@Override
	public String getType() {
		return "Data Map";
	}

	@Override
	public String getLabel() {
		String label = getType();
		String name = getIdentifier();
		if (name != null && !name.isEmpty()) {
			label += ": " + name;
		}

		return label;
	}

	@Override
	public String getTokenName() {
		return beginRecord() != null ? beginRecord().getTokenName() : null;
	}

	@Override
	public String getLongName() {
		return beginRecord() != null ? beginRecord().getLongName() : null;
	}

	@Override
	public String getIdentifier() {
		// Inside a resource container, the container's identifier names the map; otherwise the
		// begin record's long name is used.
		return getParent() instanceof IResourceContainer ? ((IResourceContainer) getParent()).getIdentifier() : getLongName();
	}

	private BeginRecord beginRecord() {
		// Uses the start element itself when it is a BDM record, otherwise the next BDM after it,
		// and null when there is no start element.
		return getStartElement() != null ? getStartElement() instanceof BDM ? (BeginRecord) getStartElement() : (BeginRecord) getStartElement().findNext(BDM.class) : null;
	}

	@Override
	public boolean hasChildren() {
		if (metadata != null && !metadata.isEmpty()) return true;
		else if (contents != null && !contents.isEmpty()) return true;
		return false;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		// The list is rebuilt only when empty: the metadata node comes first, then each content in
		// insertion order, so two comments and three contents give four children.
		if (children.isEmpty()) {
			if (metadata != null && !metadata.isEmpty()) {
				children.add(new VirtualMetadata(this, metadata));
			}
			if (contents != null && !contents.isEmpty()) {
				children.addAll(contents);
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

	public List<IDataMapContent> getContents() {
		return MiscUtils.reduceList(contents, IDataMapContent.class);
	}

	public void addContent(final IDataMapContent content) {
		if (contents == null) contents = new ArrayList<>();
		contents.add(content);
		children.clear();
	}

	public void removeContent(final IDataMapContent content) {
		if (contents != null) {
			contents.remove(content);
			children.clear();
		}
	}

	@Override
	public List<IMetadataContent> getMetadata() {
		return MiscUtils.reduceList(metadata, IMetadataContent.class);
	}

	@Override
	public void addMetadata(IMetadataContent mdc) {
		if (metadata == null) metadata = new ArrayList<>();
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

	public static DataMap create(L2ParentElement startElement) {
		Objects.requireNonNull(startElement);

		final L2Context context = startElement.getContext();
		final L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");
		// A data map is accepted only directly under a page map; any other most recent object
		// means the structured fields arrived out of order.
		if (mostRecentObject instanceof PageMap) {
			PageMap pageMap = (PageMap) mostRecentObject;
			DataMap dataMap = new DataMap(pageMap, startElement);
			pageMap.addDataMap(dataMap);
			pageMap.setGlobalContextVariable("MOST_RECENT_OBJECT", dataMap);
			return dataMap;
		}
		else {
			// The error names the label of the unexpected object, or "{none}" when the context
			// holds none. The start element is then marked as an error and null is returned.
			LOGGER.error(context.get(MTrimmedWindow.class).hashCode(), startElement.getId(), startElement, Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"), new String[] {
					mostRecentObject == null ? "{none}" : mostRecentObject.getLabel()
			});
			startElement.setMarker(Marker.ERROR);
		}

		return null;
	}

	public void rewind(L2ParentElement endElement) {
		setEndElement(endElement);
		// Restores the page map as the most recent object, so the records after the data map
		// attach to it again.
		setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
	}

}
