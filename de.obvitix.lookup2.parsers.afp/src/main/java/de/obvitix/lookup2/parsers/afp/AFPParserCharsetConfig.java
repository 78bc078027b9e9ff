/*
 * Charset variant of AFPParserModcaConfig that reports structure but no objects. createParser maps
 * it to CharsetParserTpl.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.formats.afp.AfpCharsetFormat;

public class AFPParserCharsetConfig extends AFPParserModcaConfig {

	public AFPParserCharsetConfig() {
		super(AfpCharsetFormat.INSTANCE);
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
