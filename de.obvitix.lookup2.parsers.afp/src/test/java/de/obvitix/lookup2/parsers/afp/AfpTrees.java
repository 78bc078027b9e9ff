package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichField;


/** Writes a tree as one line per node ("id" indented by depth), so tests compare trees as text. */
final class AfpTrees {

	/** The structure tree below the element: each record and container by its id, without fields. */
	static String structure(L2ParentElement element) {
		StringBuilder out = new StringBuilder();
		structure(element, 0, out);
		return out.toString();
	}

	private static void structure(L2ParentElement element, int depth, StringBuilder out) {
		// Two spaces for each level of depth.
		out.append("  ".repeat(depth)).append(element.getId());
		// markers that tell of a problem
		for (Marker marker : element.getMarkers()) {
			// Only these three markers are written; any other marker does not show in the text.
			if (marker == Marker.INFO || marker == Marker.WARNING || marker == Marker.ERROR) {
				out.append(' ').append(marker);
			}
		}
		out.append('\n');
		for (L2Element child : element.getChildren()) {
			// Fields are skipped even though they are parent elements, and children that are not
			// parent elements are skipped too.
			if (child instanceof L2ParentElement parent && !(child instanceof L2RichField<?>)) {
				structure(parent, depth + 1, out);
			}
		}
	}

	/** The objects tree below the object: each object by its class name and label. */
	static String objects(L2DOMObject object) {
		StringBuilder out = new StringBuilder();
		objects(object, 0, out);
		return out.toString();
	}

	private static void objects(L2DOMObject object, int depth, StringBuilder out) {
		// A null label is written as "null".
		out.append("  ".repeat(depth)).append(object.getClass().getSimpleName()).append(' ').append(object.getLabel()).append('\n');
		for (L2DOMObject child : object.getTreeChildren()) {
			objects(child, depth + 1, out);
		}
	}

	private AfpTrees() {
	}
}
