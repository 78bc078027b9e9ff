/*
 * Wraps a coded font with the local identifier and user encoding it is mapped under, and shows the
 * font as the single child of this node. Type and label read "<font label> Mapping", so a font
 * whose identifier is X1 gives "Coded Font: X1 Mapping", and searching delegates to the font.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

public class CodedFontMapping extends AbstractAfpObject implements IFontMapping<CodedFont> {

	private final CodedFont mappedObject;
	private final long localIdentifier;
	private final Charset userEncoding;

	public CodedFontMapping(L2DOMObject parent, L2ParentElement startElement, CodedFont mappedObject, long localIdentifier, Charset userEncoding) {
		// A null image means the node has no icon.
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
		// The list has a fixed size, so callers cannot add children through it.
		return Arrays.asList(mappedObject);
	}

	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}

	@Override
	public CodedFont getMappedObject() {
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
