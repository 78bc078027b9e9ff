/*
 * Abstract template for key-value fields. It keeps the separator and the optional leading and
 * trailing byte values, and builds a KeyValueLengthTpl from the same three, so the length template
 * and the getters see identical values. The data type must produce StringValue instances.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.impl.structure.rich.lengths.KeyValueLengthTpl;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.StringValue;

public abstract class RichKeyValueTpl extends AbstractRichFieldTpl<RichKeyValue> {

	private final L2RichValue<?> separatingBytes;
	private final L2RichValue<?> leadingBytes;
	private final L2RichValue<?> trailingBytes;

	public RichKeyValueTpl(final String id, final String title, final L2RichValue<?> separatingBytes, final L2RichDataType<? extends StringValue> dataType) {
		// Short form without leading or trailing bytes; both are passed on as null.
		this(id, title, separatingBytes, null, null, dataType);
	}

	public RichKeyValueTpl(final String id, final String title, final L2RichValue<?> separatingBytes, final L2RichValue<?> leadingBytes,
			final L2RichValue<?> trailingBytes, final L2RichDataType<? extends StringValue> dataType) {
		super(id, title, new KeyValueLengthTpl(separatingBytes, leadingBytes, trailingBytes), dataType);
		this.separatingBytes = separatingBytes;
		this.leadingBytes = leadingBytes;
		this.trailingBytes = trailingBytes;
	}

	public L2RichValue<?> getSeparatingBytes() {
		return this.separatingBytes;
	}

	public L2RichValue<?> getLeadingBytes() {
		return this.leadingBytes;
	}

	public L2RichValue<?> getTrailingBytes() {
		return this.trailingBytes;
	}

}
