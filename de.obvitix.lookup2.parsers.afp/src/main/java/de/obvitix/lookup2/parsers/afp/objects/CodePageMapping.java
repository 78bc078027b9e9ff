/*
 * Presents a code page as mapped under a numeric local identifier and a user encoding, as one node
 * of the object tree. The label is the code page's label plus " Mapping", the only child is the
 * code page itself, and search text comes straight from it, so a tree view or a search reaches the
 * code page through this wrapper.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

public class CodePageMapping extends AbstractAfpObject implements IFontMapping<CodePage> {

	private final CodePage mappedObject;
	private final long localIdentifier;
	private final Charset userEncoding;

	public CodePageMapping(L2DOMObject parent, L2ParentElement startElement, CodePage mappedObject, long localIdentifier, Charset userEncoding) {
		// Passes null for the image, so this node carries no icon.
		super(parent, null, startElement);
		this.mappedObject = mappedObject;
		this.localIdentifier = localIdentifier;
		this.userEncoding = userEncoding;
	}

	@Override
	public String getLabel() {
		return this.getType();
	}

	@Override
	public String getType() {
		return mappedObject.getLabel() + " Mapping";
	}

	@Override
	public boolean hasChildren() {
		if (mappedObject != null) {
			return true;
		}
		return false;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		// The list has a fixed size, so adding or removing through it throws.
		return Arrays.asList(mappedObject);
	}

	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}

	@Override
	public CodePage getMappedObject() {
		return mappedObject;
	}

	@Override
	public long getLocalIdentifier() {
		return localIdentifier;
	}

	@Override
	public Charset getUserEncoding() {
		return userEncoding;
	}

	@Override
	public String searchableString() {
		return mappedObject.searchableString();
	}

}
