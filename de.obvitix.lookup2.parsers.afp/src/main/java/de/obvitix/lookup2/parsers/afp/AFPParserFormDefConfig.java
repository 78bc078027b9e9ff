package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.formats.afp.AfpFormDefFormat;

/**
 * Unlike the font and charset resources, this type reports contained objects.
 */
public class AFPParserFormDefConfig extends AFPParserModcaConfig {

	public AFPParserFormDefConfig() {
		super(AfpFormDefFormat.INSTANCE);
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
