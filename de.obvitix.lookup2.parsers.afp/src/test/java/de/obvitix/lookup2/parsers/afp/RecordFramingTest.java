package de.obvitix.lookup2.parsers.afp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.obvitix.lookup2.parsers.impl.streams.ByteBufferDataStream;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

/**
 * Record framing detection of the MO:DCA config (the content probe of every MO:DCA-based config and
 * the per-record detection of SFLength) and the framing bytes written back on save.
 * <p>
 * The config is built directly: AFPParserFactory, which holds it, reads its preferences through
 * InstanceScope when its class loads, and the templates need the bundle's icons; both need a
 * running OSGi framework.
 */
class RecordFramingTest {

	private final AFPParserModcaConfig config = new AFPParserModcaConfig();

	/** BDT DOC00001 and EDT DOC00001 without any framing: LL LL D3 xx xx 00 00 00 name. */
	private static final byte[] BDT = hex("0010 D3A8A8 000000 C4D6C3F0F0F0F0F1");
	private static final byte[] EDT = hex("0010 D3A9A8 000000 C4D6C3F0F0F0F0F1");

	@Test
	void detectsEachFraming() {
		assertEquals(RecordTypes.MODCA_5A_SF, detect(hex("5A"), BDT, hex("5A"), EDT));
		assertEquals(RecordTypes.MODCA_5A_SF_CRLF, detect(hex("5A"), BDT, hex("0D0A 5A"), EDT, hex("0D0A")));
		assertEquals(RecordTypes.MODCA_5A_SF_LF, detect(hex("5A"), BDT, hex("0A 5A"), EDT, hex("0A")));
		assertEquals(RecordTypes.MODCA_SF, detect(BDT, EDT));
		assertEquals(RecordTypes.MODCA_SF_CRLF, detect(BDT, hex("0D0A"), EDT, hex("0D0A")));
		// Record headers for a 16-byte record: 0x13 = 19 = 2 (itself) + 1 (5A) + 16; VMS 0x11 = 17
		// leaves itself out; 0x15 = 21 = 4 + 1 + 16; 0x12 = 18 = 2 + 16.
		assertEquals(RecordTypes.MODCA_2BH_5A_SF, detect(hex("0013 5A"), BDT, hex("0013 5A"), EDT));
		assertEquals(RecordTypes.MODCA_VMS_5A_SF, detect(hex("0011 5A"), BDT, hex("0011 5A"), EDT));
		assertEquals(RecordTypes.MODCA_4BH_5A_SF, detect(hex("0015 0000 5A"), BDT, hex("0015 0000 5A"), EDT));
		assertEquals(RecordTypes.MODCA_2BH_SF, detect(hex("0012"), BDT, hex("0012"), EDT));
		// Ten FF bytes fit no framing, which gives null; leading FF bytes followed by 5A give
		// UNKNOWN_BYTES.
		assertNull(config.determineRecordType(hex("FFFF FFFF FFFF FFFF FFFF")));
	}

	@Test
	void reportsUnknownLeadingBytesWithTheirCount() {
		byte[] buf = concat(hex("FFFF 5A"), BDT, hex("5A"), EDT);

		// the stream probe, as checkSuitability calls it (no chunk)
		RecordTypes type = config.determineRecordType(null, 0, buf.length,
				(f, l) -> Arrays.copyOfRange(buf, (int) (long) f, buf.length));
		assertEquals(RecordTypes.UNKNOWN_BYTES, type);
		// The two FF bytes before the first 5A.
		assertEquals(2, type.getSkippedBytes());

		// the chunk path, as ModcaParser and the record lengths call it: unknown at the start,
		// a 5A stream from the third byte on
		ByteBufferDataStream stream = new ByteBufferDataStream(ByteBuffer.wrap(buf));
		assertEquals(true, open(stream));
		assertEquals(RecordTypes.UNKNOWN_BYTES, config.determineRecordType(Chunk.create(stream)));
		assertEquals(2, RecordTypes.UNKNOWN_BYTES.getSkippedBytes());
		// Starting at offset 2 skips the two unknown bytes, so the 5A stream is seen.
		assertEquals(RecordTypes.MODCA_5A_SF, config.determineRecordType(Chunk.create(stream), 2, 25000));
	}

	@Test
	void writtenFramingIsReadBackAsTheSameFraming() {
		RecordTypes[] types = {RecordTypes.MODCA_5A_SF, RecordTypes.MODCA_5A_SF_CRLF, RecordTypes.MODCA_5A_SF_LF,
				RecordTypes.MODCA_SF, RecordTypes.MODCA_SF_CRLF, RecordTypes.MODCA_SF_LF, RecordTypes.MODCA_2BH_5A_SF,
				RecordTypes.MODCA_4BH_5A_SF, RecordTypes.MODCA_VMS_5A_SF, RecordTypes.MODCA_2BH_SF,
				RecordTypes.MODCA_4BH_SF, RecordTypes.MODCA_VMS_SF};
		for (RecordTypes type : types) {
			// SFLength writes header bytes, then the 2-byte SF length, the rest, and the tail bytes
			byte[] bdt = concat(type.getHeaderBytes(16), Arrays.copyOfRange(BDT, 0, 16), type.getTailBytes());
			byte[] edt = concat(type.getHeaderBytes(16), Arrays.copyOfRange(EDT, 0, 16), type.getTailBytes());
			assertEquals(type, config.determineRecordType(concat(bdt, edt)), type.name());
		}
		assertArrayEquals(hex("0011 5A"), RecordTypes.MODCA_VMS_5A_SF.getHeaderBytes(16));
	}

	private RecordTypes detect(byte[]... parts) {
		return config.determineRecordType(concat(parts));
	}

	private static boolean open(ByteBufferDataStream stream) {
		try {
			return stream.open();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static byte[] hex(String text) {
		// Whitespace is removed, so the literals can be grouped by field.
		return HexFormat.of().parseHex(text.replaceAll("\\s+", ""));
	}

	static byte[] concat(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] p : parts)
			out.writeBytes(p);
		return out.toByteArray();
	}
}
