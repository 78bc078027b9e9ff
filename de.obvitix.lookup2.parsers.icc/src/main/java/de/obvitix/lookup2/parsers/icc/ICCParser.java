/*
 * A rich parser for ICC profiles that leaves parsing to its template-driven superclass. It does
 * not react to selection or viewer events.
 */
package de.obvitix.lookup2.parsers.icc;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.objects.L2DOMRoot;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParser;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

import java.util.Properties;

/**
 * Parser implementation for ICC profiles.
 * 
 */
public class ICCParser extends AbstractRichParser<AbstractRichParserTpl> {

	public ICCParser(L2ParentElement parentElement, AbstractRichParserTpl template) {
		super(parentElement, template);
	}

	@Override
	public void postConstruct() {
		// Do nothing
	}

	@Override
	public L2DOMRoot getRootObject() {
		// Returns null, so callers that handle a DOM root must cope with it being absent.
		return null;
	}

	@Override
	public void selectionChanged(L2ParentElement selectedElement) {
		// Do nothing
	}

	@Override
	public void selectionChanged(L2DOMObject selectedObject) {
		// Do nothing
	}

	@Override
	public void viewerChanged(Properties viewerProperties) {
		// Do nothing
	}
}
