/*
 * Tree leaf for a document type declaration; its content area shows only a read-only, wrapping
 * text field with the node name and has no label column.
 */
package de.obvitix.lookup2.parsers.xmp.leafs;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.w3c.dom.Node;

public class DocTypeNode2 extends XmlElement {

	public DocTypeNode2(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	@Override
	public String getId() {
		return "DTD";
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
		StyledText text = new StyledText(parentComposite, SWT.READ_ONLY | SWT.MULTI | SWT.WRAP | SWT.BORDER);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		text.setAlignment(SWT.CENTER);
		// A DOM DocumentType's node name is the root element name from the declaration, for
		// example html for <!DOCTYPE html>, and its node value is null, so the name is what gets
		// shown.
		text.setText(getNode().getNodeName());
	}
}
