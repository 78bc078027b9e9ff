package de.obvitix.lookup2.parsers.afp;

import de.obvitix.common.MiscUtils;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

/**
 * Defines variants of data structure record types.
 */
public enum RecordTypes {
	/** ModCA structured field surrounded by record separators, with sf-length field and sf-id */
	MODCA_5A_SF(1, 0),
	/** ModCA structured field surrounded by record separators, with sf-length field and sf-id, ending with carriage return */
	MODCA_5A_SF_CR(1, 1),
	/** ModCA structured field surrounded by record separators, with sf-length field and sf-id, ending with line feed */
	MODCA_5A_SF_LF(1, 1),
	/** ModCA structured field surrounded by record separators, with sf-length field and sf-id, ending with carriage return and line feed */
	MODCA_5A_SF_CRLF(1, 2),
	/** ModCA structured field surrounded by record separators, with 2 byte length field and sf-id */ 
	MODCA_2BH_5A_SF(3, 0),
	/** ModCA structured field surrounded by record separators, with 4 byte length field and sf-id */ 
	MODCA_4BH_5A_SF(5, 0),
	/** ModCA structured field surrounded by record separators, VMS style with 2 byte length field and sf-id */ 
	MODCA_VMS_5A_SF(3, 0),
	/** ModCA structured field with sf-length field and sf-id */
	MODCA_SF(0, 0),
	/** ModCA structured field with sf-length field and sf-id, ending with carriage return */
	MODCA_SF_CR(0, 1),
	/** ModCA structured field with sf-length field and sf-id, ending with line feed */
	MODCA_SF_LF(0, 1),
	/** ModCA structured field with sf-length field and sf-id, ending with carriage return and line feed */
	MODCA_SF_CRLF(0, 2),
	/** ModCA structured field with 2 byte length field and sf-id */ 
	MODCA_2BH_SF(2, 0),
	/** ModCA structured field with 4 byte length field and sf-id */ 
	MODCA_4BH_SF(4, 0),
	/** ModCA structured field, VMS style with 2 byte length field and sf-id */ 
	MODCA_VMS_SF(2, 0),
	/** unknown bytes */
	UNKNOWN_BYTES(0, 0);
	
	private final int prefix;
	private final int postfix;
	/**
	 * Mutable state on an enum constant is shared across the whole JVM, so every parse that uses
	 * the same record type sees the last value set.
	 */
	private int skippedBytes;
	
	private RecordTypes(int prefix, int postfix) {
		this.prefix = prefix;
		this.postfix = postfix;
	}
	
	/** @return the number of bytes before the length field of the structured field if available, otherwise <code>0</code> */
	public int getPrefix() {
		return prefix;
	}
	
	/** @return the number of bytes behind the structured field if available, otherwise <code>0</code> */
	public int getPostfix() {
		return postfix;
	}
	
	/** @return the number of bytes that have been skipped in order to resolve ambiguities */ 
	public int getSkippedBytes() {
		return skippedBytes;
	}

	/** Sets the number of bytes that have been skipped in order to resolve ambiguities. */
	public void setSkippedBytes(int skippedBytes) {
		this.skippedBytes = skippedBytes;
	}
	
	/** @return the byte array of the structured field header */
	public byte[] getHeaderBytes(long sfLength) {
		// The header length value is prefix plus sfLength (VMS types: see there); for MODCA_2BH_5A_SF with sfLength 16
		// that gives 19, written as two bytes followed by 0x5A.
		byte[] result;
		switch(this) {
		case MODCA_5A_SF:
		case MODCA_5A_SF_CR:
		case MODCA_5A_SF_LF:
		case MODCA_5A_SF_CRLF:
			result = new byte[]{(byte)0x5A};
			break;
		case MODCA_2BH_5A_SF:
			result = MiscUtils.flattenBytes(new byte[][] {ValueHelper.longToBytes(getPrefix() + sfLength, 2), {(byte)0x5A}});
			break;
		case MODCA_VMS_5A_SF:
			// VMS records count without their own length field, as determineRecordType reads them:
			// 16 gives 17, so the bytes are 00 11 5A.
			result = MiscUtils.flattenBytes(new byte[][] {ValueHelper.longToBytes(1 + sfLength, 2), {(byte)0x5A}});
			break;
		case MODCA_4BH_5A_SF:
			// Only two bytes carry the length, and two zero bytes fill the header out before the
			// 0x5A; 16 gives 21, so the bytes are 00 15 00 00 5A.
			result = MiscUtils.flattenBytes(new byte[][] {ValueHelper.longToBytes(getPrefix() + sfLength, 2), new byte[] {0, 0, (byte)0x5A}});
			break;
		case MODCA_SF:
		case MODCA_SF_CR:
		case MODCA_SF_LF:
		case MODCA_SF_CRLF:
		case UNKNOWN_BYTES:
			result = new byte[0];
			break;
		case MODCA_2BH_SF:
			result = ValueHelper.longToBytes(getPrefix() + sfLength, 2);
			break;
		case MODCA_VMS_SF:
			// The length determineRecordType accepts for VMS records: 16 gives 17.
			result = ValueHelper.longToBytes(1 + sfLength, 2);
			break;
		case MODCA_4BH_SF:
			// Two length bytes, then two zero bytes, which makes four prefix bytes in all.
			result = MiscUtils.flattenBytes(new byte[][] {ValueHelper.longToBytes(getPrefix() + sfLength, 2), new byte[] {0, 0}});
			break;
		default:
			// Reached only if a constant is added without a matching case.
			throw new IllegalArgumentException(String.format("The record type '%s' is missing!", this.toString()));
		}
		return result;
	}
	
	/** @return the bytes after the structured field */
	public byte[] getTailBytes() {
		// Tail sizes match the postfix values: CR or LF gives one byte, CRLF gives two, and all
		// other types give none.
		switch(this) {
		case MODCA_5A_SF_CR:
		case MODCA_SF_CR:
			return new byte[]{0x0d};
		case MODCA_5A_SF_LF:
		case MODCA_SF_LF:
			return new byte[]{0x0a};
		case MODCA_5A_SF_CRLF:
		case MODCA_SF_CRLF:
			return new byte[]{0x0d, 0x0a};
		default:
			return new byte[0];
		}
	}
}
