package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

/**
 * Template for the length of the value part of a key-value pair.
 */
public class KeyValueLengthTpl implements L2RichLengthTpl<KeyValueLength> {


	/**
	 * Separating bytes for key and value.
	 */
	private final L2RichValue<?> separatingBytes;

	/**
	 * Leading bytes at the begin of the parsed range for the structure.
	 */
	private final L2RichValue<?> leadingBytes;


	private final L2RichValue<?> trailingBytes;

	public KeyValueLengthTpl(L2RichValue<?> separatingBytes) {
		this(separatingBytes, null, null);
	}

	public KeyValueLengthTpl(L2RichValue<?> separatingBytes, L2RichValue<?> leadingBytes,
			L2RichValue<?> trailingBytes) {
		this.separatingBytes = separatingBytes;
		this.leadingBytes = leadingBytes;
		this.trailingBytes = trailingBytes;
	}

	@Override
	public KeyValueLength instantiate(L2RichElement<?> owner) {
		return new KeyValueLength(owner, this);
	}

	@Override
	public boolean isLateBinding() {
		return false;
	}



	// **********************************************************************
	// Accessors

	/**
	 * @return Separator bytes between key and value.
	 */
	public L2RichValue<?> getSeparatingBytes() {
		return separatingBytes;
	}



	public L2RichValue<?> getLeadingBytes() {
		return leadingBytes;
	}



	public L2RichValue<?> getTrailingBytes() {
		return trailingBytes;
	}
}
