/*
 * Describes how whitespace is treated when reading and writing chunk data. A handler pairs a
 * ReadAction with a WriteAction. The static constants serve as prototypes. instantiate clones one
 * and attaches fresh actor objects chosen from those two actions. The read actors report how many
 * leading bytes at an offset count as whitespace, checked against a 256-entry lookup table filled
 * from WhiteSpaceChars.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich.lengths;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.Arrays;

public class WhiteSpaceHandler implements Cloneable {
	public static final WhiteSpaceHandler		IGNORE_IGNORE		= new WhiteSpaceHandler(ReadAction.IGNORE,
																			WriteAction.IGNORE);
	public static final WhiteSpaceHandler		IGNORE_LINEBREAK	= new WhiteSpaceHandler(ReadAction.IGNORE,
																			WriteAction.LINEBREAK);
	public static final WhiteSpaceHandler		IGNORE_BEAUTIFY		= new WhiteSpaceHandler(ReadAction.IGNORE,
																			WriteAction.BEAUTIFY);

	public static final WhiteSpaceHandler		PRESERVE_RESTORE	= new WhiteSpaceHandler(ReadAction.PRESERVE,
																			WriteAction.RESTORE);

	public static enum ReadAction {
		IGNORE,
		PRESERVE;
	}

	public static enum WriteAction {
		IGNORE,
		RESTORE,
		SPACE,
		LINEBREAK,
		BEAUTIFY;
	}

	public interface ReadActor {
		int read(L2Chunk chunk, long from);
	}

	private interface WriteActor {

	}

	public static enum WhiteSpaceChars {
		NULL((byte) 0x00),
		TAB((byte) 0x09),
		SPACE((byte) 0x20),
		CR((byte) 0x0D),
		LF((byte) 0x0A),
		U8_BOM_1((byte) 0xEF),
		U8_BOM_2((byte) 0xBB),
		U8_BOM_3((byte) 0xBF),
		U16_BOM_1((byte) 0xFE),
		U16_BOM_2((byte) 0xFF);

		private byte	whiteSpaceChar;

		private WhiteSpaceChars(final byte whiteSpaceChar) {
			this.whiteSpaceChar = whiteSpaceChar;
		}

		/**
		 * @return the whiteSpaceChar
		 */
		public byte getWhiteSpaceChar() {
			return whiteSpaceChar;
		}
	}

	private final ReadAction	onRead;
	private final WriteAction	onWrite;

	private ReadActor			onReadActor;
	private WriteActor			onWriteActor;

	/**
	 * Lookup table indexed by unsigned byte value. An entry is 1 when the byte equals some
	 * WhiteSpaceChars constant and 0 otherwise.
	 */
	private static final byte[]	whiteSpaceChars	= new byte[256];
	static {
		Arrays.fill(whiteSpaceChars, (byte) 0);
		for (WhiteSpaceChars wsc : WhiteSpaceChars.values()) {
			// Masking with 0xFF turns the signed byte into an index from 0 to 255, so constants
			// with the high bit set do not produce a negative index.
			whiteSpaceChars[wsc.getWhiteSpaceChar() & 0xFF] = 1;
		}
	}

	/**
	 * A null action falls back to IGNORE, so onRead and onWrite are never null.
	 */
	public WhiteSpaceHandler(final ReadAction onRead, final WriteAction onWrite) {
		this.onRead = onRead != null ? onRead : ReadAction.IGNORE;
		this.onWrite = onWrite != null ? onWrite : WriteAction.IGNORE;
	}

	/**
	 * The prototypes themselves carry no actors, so callers use the returned copy to get non-null
	 * actors. A PRESERVE read sets one PreserveRestoreActor as both the read and the write actor.
	 * A RESTORE write then leaves the write actor as the read switch set it.
	 */
	public WhiteSpaceHandler instantiate() {
		try {
			WhiteSpaceHandler instance = (WhiteSpaceHandler) clone();

			switch (onRead) {
				case PRESERVE:
					PreserveRestoreActor prActor = new PreserveRestoreActor();
					instance.onReadActor = prActor;
					instance.onWriteActor = prActor;
					break;

				default:
					instance.onReadActor = new IgnoreActor();
					break;
			}

			switch (onWrite) {
				case RESTORE:
					break;

				case SPACE:
					instance.onWriteActor = new SpaceWriter();
					break;

				case LINEBREAK:
					instance.onWriteActor = new LineBreakWriter();
					break;

				case BEAUTIFY:
					instance.onWriteActor = new Beautifier();
					break;

				default:
					instance.onWriteActor = new IgnoreActor();
					break;
			}

			return instance;

		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public ReadAction onRead() {
		return onRead;
	}

	public WriteAction onWrite() {
		return onWrite;
	}

	public ReadActor onReadActor() {
		return onReadActor;
	}

	public WriteActor onWriteActor() {
		return onWriteActor;
	}

	/**
	 * Stateless apart from the enclosing handler. It is used both to skip whitespace on read and
	 * as the IGNORE write actor.
	 */
	private class IgnoreActor implements ReadActor, WriteActor {
		@Override
		public int read(final L2Chunk chunk, final long from) {
			try {
				int i = 0;
				long remaining = chunk.remaining(from);

				for (; i < remaining; i++) {
					if (whiteSpaceChars[chunk.getBytes(from + i, 1)[0] & 0xFF] == 1) {
						continue;
					}
					break;
				}

				return i;

			} catch (L2Exception e) {
				return 0;
			}
		}
	}

	private class PreserveRestoreActor implements ReadActor, WriteActor {

		@Override
		public int read(final L2Chunk chunk, final long from) {
			return 0;
		}

	}

	private class SpaceWriter implements WriteActor {

	}

	private class LineBreakWriter implements WriteActor {

	}


	private class Beautifier implements WriteActor {

	}

}
