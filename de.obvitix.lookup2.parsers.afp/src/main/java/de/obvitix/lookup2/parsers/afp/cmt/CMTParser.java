/*
 * Gives the Color Management Table parser a body that hands the parent and template to
 * AbstractRichParser and leaves the rest empty. getRootObject returns null, and postConstruct,
 * both selectionChanged overloads and viewerChanged do nothing.
 */
package de.obvitix.lookup2.parsers.afp.cmt;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.objects.L2DOMRoot;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParser;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

import java.util.Properties;

public class CMTParser extends AbstractRichParser<AbstractRichParserTpl> {

	public CMTParser(L2ParentElement parent, AbstractRichParserTpl template) {
		super(parent, template);
	}

	public void postConstruct() {
	}

	@Override
	public L2DOMRoot getRootObject() {
		return null;
	}

	public void selectionChanged(L2ParentElement element) {
	}

	public void selectionChanged(L2DOMObject element) {
	}

	public void viewerChanged(Properties properties) {
	}

}
