package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BRG;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Resource group (BRG ... ERG): holds the embedded resources of a print file or a page.
 */
public class ResourceGroup extends AbstractAfpObject implements INamedObject, TraversableForMetadata {

	private final List<IResourceGroupContent> resources = new ArrayList<>();

	public ResourceGroup(L2DOMObject parent, L2ParentElement startElement) {
		super(parent, Icons.RESOURCE_GROUP.getImage(), startElement);
	}

	@Override
	public String getType() {
		return "Resource Group"; //$NON-NLS-1$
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

	/**
	 * Only a BRG is a begin record of its own; a group opened implicitly by a BRS has none.
	 */
	private BeginRecord beginRecord() {
		return getStartElement() instanceof BRG ? (BeginRecord) getStartElement() : null;
	}

	public void addResource(IResourceGroupContent resource) {
		// No duplicate check, so the same resource can be added twice.
		resources.add(resource);
	}

	public List<IResourceGroupContent> getResources() {
		return resources;
	}

	@Override
	public boolean hasChildren() {
		return !resources.isEmpty();
	}

	@Override
	public List<L2DOMObject> getChildren() {
		// A copy, so changes made by callers do not reach the resource list.
		return new ArrayList<>(resources);
	}

	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}

	/**
	 * Attaches a new group to the most recent object if that can hold one (a print file or a
	 * page); otherwise the group goes into a virtual print file. The group becomes the most recent
	 * object.
	 */
	public static ResourceGroup create(BeginRecord startElement) {
		Objects.requireNonNull(startElement);

		L2Context context = startElement.getContext();
		L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT"); //$NON-NLS-1$

		IResourceGroupContainer container;
		// A null most recent object fails this test and leads to a virtual print file.
		if (mostRecentObject instanceof IResourceGroupContainer)
			container = (IResourceGroupContainer) mostRecentObject;
		else
			container = VirtualPrintFile.createVirtual(startElement, startElement.getLongName());

		ResourceGroup resourceGroup = new ResourceGroup(container, startElement);
		// Replaces any group the container already had. For a print file this also clears its
		// cached children.
		container.setResourceGroup(resourceGroup);
		resourceGroup.setGlobalContextVariable("MOST_RECENT_OBJECT", resourceGroup); //$NON-NLS-1$

		return resourceGroup;
	}

	/**
	 * Called at the ERG: gives the most recent object back to the parent.
	 */
	public void rewind(L2ParentElement endElement) {
		setEndElement(endElement);
		setGlobalContextVariable("MOST_RECENT_OBJECT", getParent()); //$NON-NLS-1$
	}

}
