/*
 * Base for tree leaves that each wrap one DOM node. The node is fixed at construction and the
 * title is its node name. Loading only marks the element LOADED, since a leaf has no children to
 * build. showContent fills a panel with the subclass id and the node's trimmed value.
 */
package de.obvitix.lookup2.parsers.afp.tagging.leafs;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.AbstractElement;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.w3c.dom.Node;

public abstract class XmlElement extends AbstractElement {

	/**
	 * Must be non-null, since getTitle and showContent call methods on it.
	 */
	private final Node node;

	public XmlElement(L2ParentElement parent, Node node) {
		super(parent);
		this.node = node;
	}

	public Node getNode() {
		return node;
	}

	/**
	 * The parser's node search calls this on each child it visits; it builds nothing and only sets
	 * the state.
	 */
	@Override
	public void load() throws L2Exception {
		setState(L2Element.State.LOADED);
	}

	@Override
	public String getTitle() {
		return getNode().getNodeName();
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	/**
	 * AttributeNode and DocTypeNode2 override this with their own panels. The layout is two
	 * columns with 16 pixels of margin on each side.
	 */
	public void showContent(Composite comp) {
		GridLayout dataLayout = new GridLayout(2, false);
		dataLayout.marginLeft = 0;
		dataLayout.marginRight = 0;
		dataLayout.marginTop = 0;
		dataLayout.marginBottom = 0;
		dataLayout.marginHeight = 16;
		dataLayout.marginWidth = 16;
		comp.setLayout(dataLayout);

		Label dataLabel = new Label(comp, SWT.NONE);
		dataLabel.setLayoutData(new GridData(GridData.BEGINNING, SWT.CENTER, false, true));
		// The label is the subclass id, e.g. "Text:" for a TextNode.
		dataLabel.setText(getId() + ":");

		StyledText text = new StyledText(comp, SWT.BORDER | SWT.READ_ONLY | SWT.MULTI | SWT.WRAP);
		text.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, true));
		text.setAlignment(SWT.CENTER);
		String value = getNode().getNodeValue();
		// getNodeValue returns null for element, document, entity and notation nodes; an empty
		// text is shown for them.
		text.setText(value == null ? "" : value.trim());
	}

}
