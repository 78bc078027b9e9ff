/*
 * Base tree element that wraps one DOM node; subclasses supply getId and sometimes their own
 * visibility or display. The title is the node name. load marks the element LOADED at once without
 * reading anything. showContent fills the given composite with a label built from getId and a
 * read-only text field holding the node's value.
 */
package de.obvitix.lookup2.parsers.xmp.leafs;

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
	private final Node node;
	
	public XmlElement(L2ParentElement parentElement, Node node) {
		super(parentElement);
		this.node = node;
	}
	
	public Node getNode() {
		return node;
	}
	
	@Override
	public void load() throws L2Exception {
		setState(L2Element.State.LOADED);
	}

	@Override
	public String getTitle() {
		// For elements this is the tag name; for text, comment and CDATA nodes DOM returns fixed
		// names such as #text.
		return getNode().getNodeName();
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	public void showContent(Composite parentComposite) {
		GridLayout dataLayout = new GridLayout(2, false);
		dataLayout.marginLeft = 0;
		dataLayout.marginRight = 0;
		dataLayout.marginTop = 0;
		dataLayout.marginBottom = 0;
		dataLayout.marginHeight = 16;
		dataLayout.marginWidth = 16;
		parentComposite.setLayout(dataLayout);
		Label dataLabel = new Label(parentComposite, SWT.NONE);
		dataLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, true));
		// For example, a comment node shows "Comment:" on the left and its trimmed text on the
		// right.
		dataLabel.setText(getId() + ":");
		StyledText text = new StyledText(parentComposite, SWT.READ_ONLY | SWT.MULTI | SWT.WRAP | SWT.BORDER);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		text.setAlignment(SWT.CENTER);
		// Nodes without a value (entity and notation declarations) show their name, as DocTypeNode2 does.
		text.setText(getNode().getNodeValue() != null ? getNode().getNodeValue().trim() : getNode().getNodeName());
	}
}
