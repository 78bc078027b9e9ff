package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.formats.afp.AfpImageFormat;

/**
 * This config is not in the factory's config list, and createParser has no branch for it, so it
 * would get the generic MO:DCA parser.
 */
public class AFPParserImageConfig extends AFPParserModcaConfig {

	public AFPParserImageConfig() {
		super(AfpImageFormat.INSTANCE);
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
