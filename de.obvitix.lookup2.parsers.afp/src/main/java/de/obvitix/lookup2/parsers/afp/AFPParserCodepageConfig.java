/*
 * Codepage variant of AFPParserModcaConfig that reports structure but no objects. createParser
 * maps it to CodepageParserTpl.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.formats.afp.AfpCodepageFormat;

public class AFPParserCodepageConfig extends AFPParserModcaConfig {

	public AFPParserCodepageConfig() {
		super(AfpCodepageFormat.INSTANCE);
	}

	@Override
	public boolean hasObjects() {
		return false;
	}

	@Override
	public boolean hasStructure() {
		return true;
	}

}
