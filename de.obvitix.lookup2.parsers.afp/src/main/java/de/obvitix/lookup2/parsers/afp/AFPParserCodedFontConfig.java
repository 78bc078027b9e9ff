/*
 * Coded-font variant of AFPParserModcaConfig that reports structure but no objects. createParser
 * maps it to CodedFontParserTpl.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.formats.afp.AfpCodedFontFormat;

public class AFPParserCodedFontConfig extends AFPParserModcaConfig{

	public AFPParserCodedFontConfig() {
		super(AfpCodedFontFormat.INSTANCE);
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
