package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.formats.afp.AfpRatFormat;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;

/**
 * The parser config provides information and a place for
 * configuration and initialization for a special parser.
 *
 */
public class AFPParserRATConfig extends AbstractAFPParserConfig {

	public AFPParserRATConfig() {
		super(AfpRatFormat.INSTANCE);
	}

	@Override
	public boolean hasObjects() {
		return false;
	}

	@Override
	public boolean hasStructure() {
		return true; // RAT is a structure only type
	}

	@Override
	public boolean checkSuitability(L2DataStream stream, long startByte) {
		// Always false, so no stream is ever judged suitable for this config.
		return false;
	}
	
}
