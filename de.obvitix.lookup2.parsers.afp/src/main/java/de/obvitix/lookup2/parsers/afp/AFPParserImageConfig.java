package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.formats.afp.AfpImageFormat;

/**
 * createParser has no branch of its own for this config: it takes the MO:DCA branch, which picks
 * the IOCA parser by media type.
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
