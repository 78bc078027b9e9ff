/*
 * Named resource node for a media destination. It takes its names from a BMO begin record and its
 * identifier from an enclosing resource container when there is one, and it records the users that
 * report using it; it has no children in either view.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BMO;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaDestination extends AbstractAfpObject implements INamedObject, TraversableForMetadata, IResource {
	/**
	 * reportUsage creates this list lazily, so getConsumers returns null until the first user is
	 * reported.
	 */
	private List<IResourceUser> users;
	
	public MediaDestination(L2DOMObject parent, L2ParentElement startElement) {
		super(parent, null, startElement);
	}
	
	@Override
	public String getType() {
		return "Media Destination";
	}
	
	@Override
	public String getLabel() {
		// A null or empty identifier leaves the bare "Media Destination"; identifier "D1" gives
		// "Media Destination: D1".
		String label = getType();
		
		String name = getIdentifier();
		if (name != null && !name.isEmpty())
		{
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
		// A parent that is an IResourceContainer takes precedence over the begin record's long
		// name.
		return getParent() instanceof IResourceContainer ?
				((IResourceContainer)getParent()).getIdentifier() :
					getLongName();
	}

	private BeginRecord beginRecord() {
		// Uses the start element itself when it is a BMO, otherwise searches onward with findNext;
		// null when there is no start element.
		return getStartElement() != null ?
				getStartElement() instanceof BMO ?
						(BeginRecord) getStartElement() :
							(BeginRecord) getStartElement().findNext(BMO.class) :
								null;
	}

	@Override
	public List<String> alternateNames() {
		return null;
	}
	
	@Override
	public boolean hasChildren() {
		return false;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		return Collections.emptyList();
	}

	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}
	
	@Override
	public void reportUsage(IResourceUser user) {
		if (users == null) users = new ArrayList<>();
		
		// contains relies on equals, so each user is kept once, in the order first reported.
		if (!users.contains(user)) users.add(user);
	}
	
	@Override
	public List<IResourceUser> getConsumers() {
		return users;
	}
}
