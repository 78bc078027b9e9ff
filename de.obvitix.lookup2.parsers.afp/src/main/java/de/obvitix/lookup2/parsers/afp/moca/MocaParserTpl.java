/*
 * Parser template titled "Metadata (MOCA)" with the parser icon, passing null as its second
 * argument.
 */
package de.obvitix.lookup2.parsers.afp.moca;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.moca.records.MOStructureTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

public class MocaParserTpl extends AbstractRichParserTpl {

	public static final MocaParserTpl INSTANCE = new MocaParserTpl();

	public MocaParserTpl() {
		super("Metadata (MOCA)",null,Icons.PARSER.getImage());
	}

	public void constitute() {
		// MOStructureTpl is the only child element template registered.
		addElementTemplate(MOStructureTpl.INSTANCE);
	}

}
