/*
 * Builds the parser template titled "AFP Color Management Table", shown with the parser icon. In
 * constitute it registers the color mapping table and reset color mapping record templates as its
 * children.
 */
package de.obvitix.lookup2.parsers.afp.cmt;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmt.records.ColorMappingTableTpl;
import de.obvitix.lookup2.parsers.afp.cmt.records.ResetColorMappingTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

/**
 * L2Parser template for AFP Color Management Table files
 */
public class CMTParserTpl extends AbstractRichParserTpl {

	public static final CMTParserTpl INSTANCE = new CMTParserTpl();

	public CMTParserTpl() {
		super("AFP Color Management Table", null, Icons.PARSER.getImage());
	}

	public void constitute() {
		this.addElementTemplate(ColorMappingTableTpl.INSTANCE);
		this.addElementTemplate(ResetColorMappingTpl.INSTANCE);
	}

}
