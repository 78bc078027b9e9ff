/*
 * A tree node that groups a run of child DOM objects under a label showing its start and end
 * indexes. All instances share one icon, which is looked up or created once in the JFace image
 * registry. The constructor makes the segment the tree parent of every child it is given. With no
 * children it starts with an empty list.
 */
package de.obvitix.lookup2.parsers.impl.objects;

import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.FrameworkUtil;

public class ObjectsTreeSegment  extends AbstractEmptyDOMObject {

	// Shared segment image, loaded once and cached in the JFace image registry.
	private static final String SEGMENT_IMAGE_KEY = "TreeSegmentImage";
	private static final IPath SEGMENT_IMAGE_PATH = new Path("src/main/resources/icons/_16/inbox.png");
	private static Image SEGMENT_IMAGE = null;
	static {
		ImageRegistry imageRegistry = JFaceResources.getImageRegistry();
		SEGMENT_IMAGE = imageRegistry.get(SEGMENT_IMAGE_KEY);
		if (SEGMENT_IMAGE == null) {
			SEGMENT_IMAGE = ImageDescriptor.createFromURL(FileLocator.find(FrameworkUtil.getBundle(ObjectsTreeSegment.class), SEGMENT_IMAGE_PATH))
					.createImage();
			imageRegistry.put(SEGMENT_IMAGE_KEY, SEGMENT_IMAGE);
		}
	}

	public static final int SEGMENT_SIZE = 10000;

	private final int startIndex;
	private final int endIndex;
	private final List<L2DOMObject> children;

	public ObjectsTreeSegment(L2DOMObject parent, int startIndex, int endIndex, List<L2DOMObject> children) {
		super(parent, SEGMENT_IMAGE);
		this.startIndex = startIndex;
		this.endIndex = endIndex;

		// The caller's list is kept as is, not copied. Every element in it is re-parented to this
		// segment in the tree, so later changes to that list show up here.
		if (children != null) {
			this.children = children;
			for (int i = 0; i < this.children.size(); ++i)
				this.children.get(i).setTreeParent(this);
		}
		else {
			this.children = new ArrayList<>();
		}
	}

	public String getType() {
		return null;
	}

	@Override
	public String getLabel() {
		// For example, startIndex 0 and endIndex 9999 give "(0 .. 9999)".
		return "(" + startIndex + " .. " + endIndex + ")";
	}

	@Override
	public L2Decorator getDecorator() { // TODO implement me!
		return null;
	}

	@Override
	public boolean hasChildren() {
		// This is true even when the list is empty, so the tree always treats a segment as
		// expandable.
		return true;
	}

	@Override
	public String searchableString() {
		return null;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		return children;
	}

	/**
	 * These tree accessors delegate to the deprecated hasChildren and getChildren.
	 */
	@SuppressWarnings("deprecation")
	public boolean hasTreeChildren() {
		return hasChildren();
	}

	@SuppressWarnings("deprecation")
	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}

}
