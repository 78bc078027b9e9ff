package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.formats.afp.AfpPresentationTextFormat;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Presentation text config with structure but no objects. It is suitable only when the stream
 * begins with 2BD3.
 */
public class AFPParserPtocaConfig extends AbstractAFPParserConfig {

	public AFPParserPtocaConfig() {
		super(AfpPresentationTextFormat.INSTANCE);
	};
	
	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.L2ParserConfig#hasObjects()
	 */
	@Override
	public boolean hasObjects() {
		return false;
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.L2ParserConfig#hasStructure()
	 */
	@Override
	public boolean hasStructure() {
		return true;
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.L2ParserConfig#checkSuitability(de.obvitix.lookup2.plugins.api.L2DataStream, long)
	 */
	@Override
	public boolean checkSuitability(L2DataStream stream,
			long startByte) {
		// Only the first two bytes at stream offset 0 are compared, and startByte is not used.
		try {
			// check if the stream starts with the control sequence prefix (2BD3)
			if (((Object) ValueFactory.createValue(0x2BD3)).equals(new BinaryInteger(false).toValue(stream.getBuffer(0,2),null))) {
				return true;
			}
		} catch (L2Exception e) {
			// not readable, so not suitable
		}
		return false;
	}

}
