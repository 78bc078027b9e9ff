package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BPF;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Print file (BPF ... EPF): an optional resource group followed by its documents, each wrapped in
 * an index-and-document node.
 */
public class PrintFile extends AbstractAfpObject implements INamedObject, TraversableForMetadata, IResourceGroupContainer {

	/**
	 * Filled lazily by getChildren; every change clears it so the next call rebuilds it.
	 */
	private final List<L2DOMObject> children = new ArrayList<>();
	/**
	 * Kept in insertion order; getChildren lists them after the resource group.
	 */
	private final List<VirtualIndexAndDocument> indexAndDocuments = new ArrayList<>();
	private ResourceGroup resourceGroup;

	public PrintFile(L2DOMObject parent, L2ParentElement startElement) {
		super(parent, null, startElement);
	}

	@Override
	public String getType() {
		return "Print File"; //$NON-NLS-1$
	}

	@Override
	public String getLabel() {
		String label = getType();
		String name = getIdentifier();
		if (name != null && !name.isEmpty())
			label += ": " + name; //$NON-NLS-1$

		return label;
	}

	public String getTokenName() {
		return beginRecord() != null ? beginRecord().getTokenName() : null;
	}

	public String getLongName() {
		return beginRecord() != null ? beginRecord().getLongName() : null;
	}

	public String getIdentifier() {
		return getLongName();
	}

	private BeginRecord beginRecord() {
		// Only a BPF start element has names; for any other start element the token and long name
		// are null.
		return getStartElement() instanceof BPF ? (BeginRecord) getStartElement() : null;
	}

	@Override
	public ResourceGroup getResourceGroup() {
		return resourceGroup;
	}

	@Override
	public void setResourceGroup(ResourceGroup resourceGroup) {
		this.resourceGroup = resourceGroup;
		// Clearing the cache makes the next getChildren call rebuild it with the new group.
		this.children.clear();
	}

	public List<VirtualIndexAndDocument> getIndexAndDocuments() {
		return indexAndDocuments;
	}

	public void addIndexAndDocument(VirtualIndexAndDocument indexAndDocument) {
		indexAndDocuments.add(indexAndDocument);
		this.children.clear();
	}

	@Override
	public boolean hasChildren() {
		return resourceGroup != null || !indexAndDocuments.isEmpty();
	}

	@Override
	public List<L2DOMObject> getChildren() {
		// An empty cache is rebuilt. With no group and no documents it is rebuilt, still empty, on
		// every call.
		if (children.isEmpty()) {
			if (resourceGroup != null)
				children.add(resourceGroup);
			children.addAll(indexAndDocuments);
		}
		// The cached list itself is returned, so a caller that changes it changes what later calls
		// see until the next clear.
		return children;
	}

	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}

	/**
	 * Creates the print file of a BPF as the start object of the document and makes it the most
	 * recent object.
	 */
	public static PrintFile create(BeginRecord startElement) {
		Objects.requireNonNull(startElement);

		L2Context context = startElement.getContext();
		ModcaDOM domRoot = context.get(ModcaDOM.class);

		// The parent is always the DOM root, whatever object was most recent.
		PrintFile printFile = new PrintFile(domRoot, startElement);
		attach(domRoot, printFile);

		return printFile;
	}

	/**
	 * The first print file becomes the start object of the DOM; the print file becomes the most
	 * recent object.
	 */
	static void attach(ModcaDOM domRoot, PrintFile printFile) {
		if (domRoot.getStartObject() == null) {
			domRoot.setStartObject(printFile);
		}
		printFile.setGlobalContextVariable("MOST_RECENT_OBJECT", printFile); //$NON-NLS-1$
	}

	/**
	 * Called at the EPF: gives the most recent object back to the parent.
	 */
	public void rewind(L2ParentElement endElement) {
		setEndElement(endElement);
		setGlobalContextVariable("MOST_RECENT_OBJECT", getParent()); //$NON-NLS-1$
	}

}
