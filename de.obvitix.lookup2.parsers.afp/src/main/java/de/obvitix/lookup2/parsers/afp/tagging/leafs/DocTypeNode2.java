/*
 * Leaf for a document type node. Its panel replaces the base class's label-and-value pair with a
 * single read-only box that shows only the node name.
 */
package de.obvitix.lookup2.parsers.afp.tagging.leafs;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.w3c.dom.Node;

public class DocTypeNode2 extends XmlElement {

	public DocTypeNode2(L2ParentElement parent, Node node) {
		super(parent, node);
	}

	@Override
	public String getId() {
		return "DTD";
	}

	@Override
	public void showContent(Composite comp) {
		// The two-column layout matches the base panel, but only one widget is added, so the box
		// takes the first column.
		GridLayout dataLayout = new GridLayout(2, false);
		dataLayout.marginLeft = 0;
		dataLayout.marginRight = 0;
		dataLayout.marginTop = 0;
		dataLayout.marginBottom = 0;
		dataLayout.marginHeight = 16;
		dataLayout.marginWidth = 16;
		comp.setLayout(dataLayout);
		StyledText text = new StyledText(comp, SWT.BORDER | SWT.READ_ONLY | SWT.MULTI | SWT.WRAP);
		text.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, true));
		text.setAlignment(SWT.CENTER);
		// For a document type the node name is the root element name, e.g. "html" for <!DOCTYPE
		// html>, while its node value is null.
		text.setText(getNode().getNodeName());
	}
}
