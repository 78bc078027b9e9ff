/*
 * Configuration for the CMT format that reports structure but no objects. Its checkSuitability
 * rejects every stream.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.formats.afp.AfpCmtFormat;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;

public class AFPParserCMTConfig extends AbstractAFPParserConfig {

	public AFPParserCMTConfig() {
		super(AfpCmtFormat.INSTANCE);
	}

	@Override
	public boolean hasObjects() {
		return false;
	}

	@Override
	public boolean hasStructure() {
		return true;
	}

	@Override
	public boolean checkSuitability(L2DataStream dataStream, long position) {
		return false;
	}

}
