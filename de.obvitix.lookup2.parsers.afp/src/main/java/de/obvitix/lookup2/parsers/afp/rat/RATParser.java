package de.obvitix.lookup2.parsers.afp.rat;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.objects.L2DOMRoot;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParser;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

import java.util.Properties;

/**
 * RAT parser
 * <p>
 * This class instantiates and provides a RAT parser containing parsed RAT records
 * 
 * 
 */
public class RATParser extends AbstractRichParser<AbstractRichParserTpl> {

	/**
	 * default
	 * 
	 * @param parentElement
	 * @param template
	 */
	public RATParser(L2ParentElement parentElement, AbstractRichParserTpl template) {
		super(parentElement, template);
	}

	
	@Override
	public L2DOMRoot getRootObject() {
		// This parser provides no DOM root, so callers of getRootObject must handle null.
		return null;
	}

	@Override
	public void postConstruct() {
		// not needed
	}

	/**
	 * The selection and viewer callbacks are empty on purpose; this parser only holds the parsed
	 * table records.
	 */
	public void selectionChanged(L2ParentElement element) {
		// not needed
	}

	public void selectionChanged(L2DOMObject object) {
		// not needed
	}

	public void viewerChanged(Properties viewerProperties) {
		// not needed
	}

}
