package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.formats.afp.AfpPageDefFormat;

/**
 * The parser config provides information and a place for
 * configuration and initialization for a special parser.
 *
 */
public class AFPParserPageDefConfig extends AFPParserModcaConfig {
	
	/**
	 * Uses MO:DCA record detection unchanged; only the reported format differs.
	 */
	public AFPParserPageDefConfig() {
		super(AfpPageDefFormat.INSTANCE);
	}

	@Override
	public boolean hasObjects() {
		return true;
	}

	@Override
	public boolean hasStructure() {
		return true;
	}

}
