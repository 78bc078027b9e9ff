/*
 * Represents an XML attribute in the tree and shows it in the content area as a two-column grid:
 * the attribute's local name followed by a colon, then a read-only, wrapping text field with its
 * value.
 */
package de.obvitix.lookup2.parsers.xmp.leafs;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.w3c.dom.Node;

public class AttributeNode extends XmlElement {

	public AttributeNode(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	@Override
	public String getId() {
		return "Attribute";
	}
	
	@Override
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
		dataLabel.setText(getNode().getLocalName() + ":");
		StyledText text = new StyledText(parentComposite, SWT.READ_ONLY | SWT.MULTI | SWT.WRAP | SWT.BORDER);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		text.setAlignment(SWT.CENTER);
		// Unlike XmlElement.showContent, the value is shown untrimmed and the label uses the local
		// name instead of getId, so a namespace prefix is not displayed.
		text.setText(getNode().getNodeValue());
	}
}
