package de.obvitix.lookup2.parsers.afp.rat;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.records.TableHeaderInstTpl;
import de.obvitix.lookup2.parsers.afp.rat.records.TableHeaderTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

/**
 * RAT parser template
 * <p>
 * This class provides a RAT parser template reading AFP resource access tables
 * 
 * 
 */
public class RATParserTpl extends AbstractRichParserTpl {
	
	/** the single instance of this template object **/
	public final static RATParserTpl INSTANCE = new RATParserTpl();
	
	/**
	 * default
	 * 
	 */
	public RATParserTpl() {
		// The description is null, so only the title and icon identify this parser.
		super("AFP Resource Access Table", null, Icons.PARSER.getImage()); //$NON-NLS-1$
	}

	
	@Override
	public void constitute() {
		// Both header templates are registered on the parser, and the element templates decide
		// which one matches the input.
		addElementTemplate(TableHeaderTpl.INSTANCE);
		
		addElementTemplate(TableHeaderInstTpl.INSTANCE);
	}
}
