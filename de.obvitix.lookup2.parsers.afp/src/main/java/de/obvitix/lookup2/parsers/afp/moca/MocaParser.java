/*
 * Parser element built from MocaParserTpl through AbstractRichParser; getRootObject returns null,
 * and postConstruct and the selection and viewer callbacks have empty bodies.
 */
package de.obvitix.lookup2.parsers.afp.moca;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.objects.L2DOMRoot;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParser;

import java.util.Properties;

public class MocaParser extends AbstractRichParser<MocaParserTpl> {

	public MocaParser(L2ParentElement parent, MocaParserTpl template) {
		super(parent, template);
	}

	public void postConstruct() {
	}

	@Override
	public L2DOMRoot getRootObject() {
		// Callers receive null here, not an L2DOMRoot.
		return null;
	}

	public void selectionChanged(L2ParentElement selectedElement) {
	}

	public void selectionChanged(L2DOMObject selectedObject) {
	}

	public void viewerChanged(Properties viewerProperties) {
	}

}
