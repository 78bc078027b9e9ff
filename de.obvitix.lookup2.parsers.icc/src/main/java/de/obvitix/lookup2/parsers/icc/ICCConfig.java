/*
 * Checks whether a byte stream looks like an ICC profile, and reports the fixed traits of the ICC
 * parser configuration to the framework. The check reads an eight-byte header from the start
 * offset and compares it with the stream's size and a list of known CMM types. Whether a parser
 * may be created depends on the injected license. The license field is only read in creatable, so
 * it must be injected before that call.
 */
package de.obvitix.lookup2.parsers.icc;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.formats.icc.IccFormat;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.icc.fields.CMMTypeTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Inject;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Set;

import org.eclipse.e4.core.di.annotations.Optional;

/**
 * Configuration for ICC profile parsers.
 * 
 */
public class ICCConfig implements L2ParserConfig {

	@Optional
	@Inject
	License license;
	
	@Override
	public L2Format getFormat() {
		return IccFormat.INSTANCE;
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
	public boolean checkSuitability(L2DataStream stream, long startByte) {
		boolean result = false;
		
		try {
			// Takes at most eight bytes. If fewer are available, one of the two four-byte reads
			// below throws BufferUnderflowException, and the catch turns that into false.
			ByteBuffer bufferToCheck = stream.getBuffer(startByte, (int) Math.min(8, stream.remaining(0))); 
			byte[] chunk = new byte[4];
			
			bufferToCheck.get(chunk);
			BinaryInteger intDataType = BinaryInteger.UBIN;
			// The first four bytes are decoded as an unsigned integer and must equal the stream
			// length that remaining(0) reports. A profile that declares a size of 1000 bytes only
			// passes when exactly 1000 bytes are present.
			LongValue length = intDataType.toValue(ByteBuffer.wrap(chunk), null);
			if (length.asLong() == stream.remaining(0)) {
				bufferToCheck.get(chunk);
				BinaryInteger typeDataType = BinaryInteger.UBIN;
				LongValue type = typeDataType.toValue(ByteBuffer.wrap(chunk), null);
				// The second four bytes must equal, by equals, the value of at least one
				// CMMTypeValues entry. A single match is enough, and the loop does not stop early.
				for (L2RichValueEntity entry : CMMTypeTpl.CMMTypeValues.values()) {
					if (((Object) entry.getValue()).equals(type)) {
						result = true;					
					}
				}
			}
		} catch (L2Exception | BufferUnderflowException e) {
			// Do nothing.
		} 

		return result;
	}

	@Override
	public boolean creatable() {
		Set<Features> licensedFeatures = license.getFeatures();
		// Any one of three conditions allows creation: a trial license, the ICC_EDIT feature or
		// the ICC_PARSE feature.
		if ((license.isTrial()) || (licensedFeatures.contains(Features.ICC_EDIT)) || (licensedFeatures.contains(Features.ICC_PARSE))) {
			return true;
		}
		return false;
	}
}
