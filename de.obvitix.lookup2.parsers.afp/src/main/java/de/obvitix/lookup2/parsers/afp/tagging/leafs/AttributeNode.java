/*
 * Tree leaf for one DOM attribute. Its content panel shows the attribute's local name as a label
 * beside a read-only, wrapping box holding its value.
 */
package de.obvitix.lookup2.parsers.afp.tagging.leafs;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.w3c.dom.Node;

public class AttributeNode extends XmlElement {

	public AttributeNode(L2ParentElement parent, Node node) {
		super(parent, node);
	}

	@Override
	public String getId() {
		return "Attribute";
	}

	@Override
	public void showContent(Composite comp) {

		// Two columns, label and value. marginWidth and marginHeight give 16 pixels on every side,
		// and the zero directional margins add nothing.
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
		// The local name drops any namespace prefix, so xml:lang is labelled "lang:".
		dataLabel.setText(getNode().getLocalName() + ":");

		StyledText text = new StyledText(comp, SWT.BORDER | SWT.READ_ONLY | SWT.MULTI | SWT.WRAP);
		text.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, true));
		text.setAlignment(SWT.CENTER);
		// Unlike the base class, the value is shown untrimmed.
		text.setText(getNode().getNodeValue());
	}

}
