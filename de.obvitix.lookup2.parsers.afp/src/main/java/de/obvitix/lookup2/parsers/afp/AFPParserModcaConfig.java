package de.obvitix.lookup2.parsers.afp;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.formats.afp.AfpModcaFormat;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.function.BiFunction;

import org.eclipse.e4.core.services.nls.Translation;

/**
 * Recognizes the record layout of MO:DCA data by probing bytes. Subclasses reuse this detection
 * for other AFP resource formats.
 */
public class AFPParserModcaConfig extends AbstractAFPParserConfig {
	
	private final static CdoLogger LOGGER = new CdoLogger(AFPParserModcaConfig.class);

	@Inject @Translation private Messages messages;

	public AFPParserModcaConfig() {
		this(AfpModcaFormat.INSTANCE);
	}

	public AFPParserModcaConfig(L2Format format) {
		super(format);
	}

	@Override
	public boolean hasObjects() {
		return true;
	}

	@Override
	public boolean hasStructure() {
		return true;
	}

	@Override
	public boolean checkSuitability(L2DataStream stream,
			long startByte)  {
		// Probes at most 25000 bytes from startByte. A failed read yields null, which ends the
		// scan, and any non-null result counts as suitable.
		if (this.determineRecordType(null, startByte, (int) Math.min(25000, stream.remaining(startByte)),
				(from, length) -> {
					try {
						return stream.getBytes(from, length);
					} catch (L2Exception e) {
						return null;
					}
				}) != null) {
			return true;
		}
		return false;
	}
	
	public RecordTypes determineRecordType(L2Chunk chunk) {
		// Scans from offset 0 with a window of at most 25000 bytes.
		return this.determineRecordType(chunk, 0, 25000);
	}

	public RecordTypes determineRecordType(L2Chunk chunk, long from, int maxLength) {
		// The window is clipped to the bytes left in the chunk. Read errors are logged and end the
		// scan.
		return this.determineRecordType(chunk, from, (int) Math.min(maxLength, chunk.remaining(from)),
				(f, l) -> {
					try {
						return chunk.getBytes(f.longValue(), l.intValue());
					} catch (L2Exception e) {
						LOGGER.fatal(e.getLocalizedMessage(), e);
						return null;
					}
				});
	}

	/**
	 * Moves the start forward one byte per attempt until a layout is recognized. If any byte had
	 * to be skipped, the result is UNKNOWN_BYTES with the skip count, even when a layout was found
	 * afterwards.
	 */
	public RecordTypes determineRecordType(L2Chunk chunk, long from, int maxLength,
			BiFunction<Long, Integer, byte[]> getBytes) {
		
		RecordTypes result = null;

		byte[] bs;
		// advance byte by byte until a record type is recognized, counting the bytes skipped
		ArrayList<Byte> skippedBytes = new ArrayList<>();
		// The window shrinks as the start grows, so its end stays fixed: from 0 with 10 bytes the
		// reads are (0,10), (1,9), (2,8). A null read fails instanceof and stops the loop.
		for (long start = from; result == null && maxLength > 0 && (bs = getBytes.apply(start, maxLength)) instanceof byte[]; start++, maxLength--) {

			final byte[] bytes = bs;
			// try to determine the record type from the actual bytes
			result = determineRecordType(bytes);
			if (result == null && bytes.length != 0) {
				skippedBytes.add(Byte.valueOf(bytes[0]));
			}
		}
		if (skippedBytes.size() != 0) {
			result = RecordTypes.UNKNOWN_BYTES;
			result.setSkippedBytes(skippedBytes.size());
		}
		return result;
	}
	
	/**
	 * Determines the modca record type from the bytes handed over. It is assumed, 
	 * that the bytes starts from the real record data
	 * 
	 * @param bytes The data we want to check
	 * @return The determined record type or null, if none could be determined
	 */
	public RecordTypes determineRecordType(byte[] bytes) {
		// structured field introduced by the x'5A' carriage control, possibly followed by a line end
		if (bytes.length >= 4 && bytes[0] == (byte) 0x5A && bytes[3] == (byte) 0xD3) {
			// This is the offset just past the field. For example, 5A 00 10 D3 gives length 16, so
			// bytes[17] is the first trailer byte.
			final int sfLen = ((bytes[1] & 0xFF) << 0x08 | (bytes[2] & 0xFF)) + 1;
			// The buffer ends at or inside the field, so no line end can be seen.
			if (bytes.length <= sfLen) {
				return RecordTypes.MODCA_5A_SF;
			} else {
				switch (bytes[sfLen]) {
				case 10: // LF line end
					return RecordTypes.MODCA_5A_SF_LF;
				case 13: 
					// CR line end
					// Next is enough to determine if it's CRLF or just CR.
					if (bytes.length > (sfLen + 1)) {
						switch (bytes[sfLen + 1]) {
						case 10: // CRLF line end
							return RecordTypes.MODCA_5A_SF_CRLF;
						case 90: // CR followed by 0x5a
							return RecordTypes.MODCA_5A_SF_CR;
						default:
							break;
						}
						// A CR followed by any other byte leaves the switch, and the method
						// returns null.
						break;
					} else {
						return RecordTypes.MODCA_5A_SF_CR;
					}
				case (byte)0x5A: // No Data
				default:
					return RecordTypes.MODCA_5A_SF;
				}
			}
		} else {

			// at least 8 bytes are needed for any of the record types
			if (bytes.length < 8) {
				// Every layout below reads up to bytes[7], so shorter buffers are rejected.
				return null;
			}

			// This is the big-endian two-byte prefix that each layout checks against the embedded
			// field length.
			final int recLen = ((bytes[0] & 0xFF) << 0x08 | (bytes[1] & 0xFF));
			
			// First possibility: two byte record length followed by the MODCA RSEC flag
			if (bytes[2] == (byte) 0x5A && bytes[5] == (byte) 0xD3) {
				final int sfLen = ((bytes[3] & 0xFF) << 0x08 | (bytes[4] & 0xFF));
				// Example: 00 13 5A 00 10 D3 has recLen 19 = 16 + 3. A mismatch returns null
				// without trying the later layouts.
				if (recLen == sfLen + 3) {
					return RecordTypes.MODCA_2BH_5A_SF;
				} else if (recLen == sfLen + 1) {
					return RecordTypes.MODCA_VMS_5A_SF;
				}
			} else if (bytes[2] == (byte) 0x00 && bytes[3] == (byte) 0x00 && bytes[4] == (byte) 0x5A && bytes[7] == (byte) 0xD3) {
				// Second possibility: MODCA RSEC flag and a four bytes encoded record length
				final int sfLen = ((bytes[5] & 0xFF) << 0x08 | (bytes[6] & 0xFF));
				// Example: 00 15 00 00 5A 00 10 D3 has recLen 21 = 16 + 5.
				if (recLen == sfLen + 5) {
					return RecordTypes.MODCA_4BH_5A_SF;
				}
			} else if (bytes[2] == (byte) 0xD3) {
				// Try regular MO:DCA structured field
				final int sfLen = recLen;
				// no data, line end or SF starting directly after length
				if (bytes.length <= sfLen) {
					return RecordTypes.MODCA_SF;
				}
				// The first two bytes are the field length itself, so bytes[sfLen] is the first
				// byte after the field.
				switch (bytes[sfLen]) {
				case 0x0A: // LF line end
					return RecordTypes.MODCA_SF_LF;
				case 0x0D: 
					// CR line end
					// Next is enough to determine if it's CRLF or just CR.
					if (bytes.length > (sfLen + 1)) {
						switch (bytes[sfLen + 1]) {
						case 0x0A: // CRLF line end
							return RecordTypes.MODCA_SF_CRLF;
						case 0x5A: // CR followed by 0x5a
							return RecordTypes.MODCA_SF_CR;
						default:
							break;
						}
						break;
					} else {
						return RecordTypes.MODCA_SF_CR;
					}
				// Without a line end, the field is only accepted when the byte two past it is D3,
				// so another field must follow.
				default:
					// No Data, next is another structured field
					if (bytes.length > (sfLen + 2) && bytes[sfLen + 2] == (byte)0xD3) {
						return RecordTypes.MODCA_SF;
					}
				}
			} else if (bytes[4] == (byte) 0xD3) {
				// try the structured field, without the RSEC two byte len
				
				final int sfLen = ((bytes[2] & 0xFF) << 0x08 | (bytes[3] & 0xFF)) + 1;
				// Example: 00 12 00 10 D3 gives sfLen 17. A recLen of 18 is 2BH, and 17 would be
				// VMS.
				if (recLen == sfLen + 1) {
					return RecordTypes.MODCA_2BH_SF;
				} else if (recLen == sfLen) {
					return RecordTypes.MODCA_VMS_SF;
				}
			} else if (bytes[2] == (byte) 0x00 && bytes[3] == (byte) 0x00) {
				// try the structured field, four bytes encoded record length without the RSEC
				if (bytes[6] == (byte) 0xD3) {
					// Example: 00 14 00 00 00 10 D3 gives sfLen 16 + 4 = 20, equal to recLen.
					final int sfLen = ((bytes[4] & 0xFF) << 0x08 | (bytes[5] & 0xFF)) + 4;
					if (recLen == sfLen) {
						return RecordTypes.MODCA_4BH_SF;
					}
				}
			}
		}
		return null; // determine the bytes skipped in the callers
	}
}
