/*
 * Parser object for IOCA data, built from a parent element and an IocaParserTpl; after
 * construction it stores a Charset in its own context under Charset.class.
 */
package de.obvitix.lookup2.parsers.afp.ioca;

import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.objects.L2DOMRoot;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParser;

import java.nio.charset.Charset;
import java.util.Properties;

public class IocaParser extends AbstractRichParser<IocaParserTpl>
{

	public IocaParser(final L2ParentElement parent, final IocaParserTpl template)
	{
		super(parent, template);
	}

	public void postConstruct()
	{
		// Casts the global L2ParserFactory to AFPParserFactory, so it throws ClassCastException
		// under any other factory; Charset.forName throws if the configured AFP default encoding
		// name is illegal or unsupported.
		setContextVariable(Charset.class, Charset.forName(((AFPParserFactory) getGlobalContextVariable(L2ParserFactory.class)).getAfpDefaultEncoding()));
	}

	@Override
	public L2DOMRoot getRootObject()
	{
		return null;
	}

	public void selectionChanged(final L2ParentElement newSelection)
	{
	}

	public void selectionChanged(final L2DOMObject newSelection)
	{
	}

	public void viewerChanged(final Properties viewerProperties)
	{
	}

}
