/*
 * Template for the hidden IOCA parser, whose shared INSTANCE lists ISDF containers and tile
 * containers as the element templates it can hold.
 */
package de.obvitix.lookup2.parsers.afp.ioca;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.containers.ISDFContainerTpl;
import de.obvitix.lookup2.parsers.afp.ioca.containers.TileContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

public class IocaParserTpl extends AbstractRichParserTpl
{
	public static final IocaParserTpl INSTANCE = new IocaParserTpl();

	public IocaParserTpl()
	{
		super("AFP IOCA", null, Icons.PARSER.getImage());
		setVisible(false);
	}

	/**
	 * Registers the two child templates, the ISDF container first and then the tile container.
	 */
	public void constitute()
	{
		addElementTemplate(ISDFContainerTpl.INSTANCE);
		addElementTemplate(TileContainerTpl.INSTANCE);
	}

}
