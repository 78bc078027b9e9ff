package de.obvitix.lookup2.plugins.impl;

/**
 * The perspectives of a document window. Each perspective in the application model carries its
 * type tag; the tag equals the perspective's element id, so {@link #from(String)} accepts both.
 */
@SuppressWarnings("nls")
public enum PerspectiveTypes {
	EMPTY("de.obvitix.lookup2.perspective.empty"),
	FILES("de.obvitix.lookup2.perspective.files"),
	STRUCTURE("de.obvitix.lookup2.perspective.structure"),
	OBJECTS("de.obvitix.lookup2.perspective.objects"),
	VIEWER("de.obvitix.lookup2.perspective.viewer");

	private final String typeTag;

	PerspectiveTypes(String typeTag) {
		this.typeTag = typeTag;
	}

	public String getTypeTag() {
		return typeTag;
	}

	/**
	 * The type for a type tag or perspective id; EMPTY for anything else, never null.
	 */
	public static PerspectiveTypes from(String tagOrId) {
		for (PerspectiveTypes type : values()) {
			// The tag is the receiver of equals, so a null argument matches nothing and falls
			// through to EMPTY.
			if (type.typeTag.equals(tagOrId)) {
				return type;
			}
		}
		return EMPTY;
	}
}
