package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.formats.afp.AfpPageSegFormat;

/**
 * The parser config provides information and a place for
 * configuration and initialization for a special parser.
 *
 */
public class AFPParserPageSegConfig extends AFPParserModcaConfig {
	
	public AFPParserPageSegConfig() {
		super(AfpPageSegFormat.INSTANCE);
	}


	/**
	 * Unlike the other MO:DCA configs, page segments report no objects, only structure.
	 */
	@Override
	public boolean hasObjects() {
		return false;
	}

	@Override
	public boolean hasStructure() {
		return true;
	}
}
