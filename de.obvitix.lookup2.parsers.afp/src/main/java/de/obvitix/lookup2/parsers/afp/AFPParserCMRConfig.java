/*
 * Parser configuration for the CMR format that reports structure but no objects. A stream suits it
 * only when its first four bytes, read as an unsigned binary integer, equal
 * dataStream.remaining(0) and the next four bytes equal a fixed signature value.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.formats.afp.AfpCmrFormat;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class AFPParserCMRConfig extends AbstractAFPParserConfig {

	public AFPParserCMRConfig() {
		super(AfpCmrFormat.INSTANCE);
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
		boolean result = false;
		try {
			// Takes at most 8 bytes. With fewer than 4 bytes, or with fewer than 8 once the length
			// matches, a get below throws BufferUnderflowException and the result stays false.
			ByteBuffer myData = dataStream.getBuffer(position, (int) Math.min(8, dataStream.remaining(0)));
			byte[] buffer = new byte[4];
			myData.get(buffer);
			LongValue cmrLength = BinaryInteger.UBIN.toValue(ByteBuffer.wrap(buffer), null);
			if (cmrLength.asLong() == dataStream.remaining(0)) {
				myData.get(buffer);
				LongValue cmrSignature = BinaryInteger.UBIN.toValue(ByteBuffer.wrap(buffer), null);
				if (cmrSignature.asLong() == 0x434D5239L)
					result = true;
			}
		} catch (L2Exception | BufferUnderflowException e) {
		}
		return result;
	}

}
