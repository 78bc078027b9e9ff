/*
 * Holds the settings a DelimitedLengthLate reads while slicing: an optional leading value, a
 * trailing value and whether the trailer counts toward the tail length. The fields are final, and
 * the constants are shared, ready-made combinations. instantiate pairs a fresh DelimitedLengthLate
 * with this template. isLateBinding reports true, and together with the instantiated type this is
 * all that sets it apart from the early template.
 */
package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class DelimitedLengthLateTpl implements L2RichLengthTpl<DelimitedLengthLate> {

	/**
	 * With a leader configured, DelimitedLengthLate.sliceChunk throws unless the leader sits
	 * exactly at the slice offset. It then looks for the trailer starting at offsetLength() rather
	 * than at the offset.
	 */
	public static final DelimitedLengthLateTpl SINGLE_QUOTES = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x27 }), ValueFactory.createValue(new byte[] { 0x27 }));
	public static final DelimitedLengthLateTpl DOUBLE_QUOTES = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x22 }), ValueFactory.createValue(new byte[] { 0x22 }));
	public static final DelimitedLengthLateTpl CURLY_BRACKETS = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x7B }), ValueFactory.createValue(new byte[] { 0x7D }));
	public static final DelimitedLengthLateTpl ROUND_BRACKETS = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x28 }), ValueFactory.createValue(new byte[] { 0x29 }));
	public static final DelimitedLengthLateTpl SQUARE_BRACKETS = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x5B }), ValueFactory.createValue(new byte[] { 0x5D }));
	public static final DelimitedLengthLateTpl ANGLE_BRACKETS = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x3C }), ValueFactory.createValue(new byte[] { 0x3E }));

	/**
	 * Uses the line separator of the running JVM, fixed when the class loads, so the same input
	 * can slice differently on different platforms.
	 */
	public static final DelimitedLengthLateTpl TRAILING_SYSTEM = new DelimitedLengthLateTpl(ValueFactory.createValue(System.lineSeparator()));
	/**
	 * With true, tailLength() returns 0 and the slice stops before the trailer. A trailer found 4
	 * bytes into the data gives a 4-byte slice instead of 4 plus the trailer length. Only the
	 * slice length changes; tailBytes() still returns the trailer.
	 */
	public static final DelimitedLengthLateTpl TRAILING_SYSTEM_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(System.lineSeparator()), true);

	/**
	 * Trailer-only constants leave the leader null, so sliceChunk skips the leader check and
	 * headLength() stays 0.
	 */
	public static final DelimitedLengthLateTpl TRAILING_CR = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x0D }));
	public static final DelimitedLengthLateTpl TRAILING_CR_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x0D }), true);

	public static final DelimitedLengthLateTpl TRAILING_LF = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x0A }));
	public static final DelimitedLengthLateTpl TRAILING_LF_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x0A }), true);

	public static final DelimitedLengthLateTpl TRAILING_CRLF = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x0D, 0x0A }));
	public static final DelimitedLengthLateTpl TRAILING_CRLF_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x0D, 0x0A }), true);

	public static final DelimitedLengthLateTpl TRAILING_UNICODE_NEL = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { (byte) 0x85 }));
	public static final DelimitedLengthLateTpl TRAILING_UNICODE_NEL_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { (byte) 0x85 }), true);

	/**
	 * The whole array is passed to find. When the trailer is included, its full length, here 2, is
	 * added to the slice through tailLength().
	 */
	public static final DelimitedLengthLateTpl TRAILING_UNICODE_LS = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { (byte) 0x20, (byte) 0x28 }));
	public static final DelimitedLengthLateTpl TRAILING_UNICODE_LS_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { (byte) 0x20, (byte) 0x28 }), true);

	public static final DelimitedLengthLateTpl TRAILING_UNICODE_PS = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { (byte) 0x20, (byte) 0x29 }));
	public static final DelimitedLengthLateTpl TRAILING_UNICODE_PS_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { (byte) 0x20, (byte) 0x29 }), true);

	public static final DelimitedLengthLateTpl TRAILING_HOST_LF = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x25 }));
	public static final DelimitedLengthLateTpl TRAILING_HOST_LF_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x25 }), true);

	public static final DelimitedLengthLateTpl TRAILING_HOST_NEL = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { (byte) 0x15 }));
	public static final DelimitedLengthLateTpl TRAILING_HOST_NEL_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { (byte) 0x15 }), true);

	public static final DelimitedLengthLateTpl TRAILING_FORM_FEED = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { (byte) 0x0C }));
	public static final DelimitedLengthLateTpl TRAILING_FORM_FEED_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { (byte) 0x0C }), true);

	public static final DelimitedLengthLateTpl TRAILING_VERTICALTAB = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { (byte) 0x0B }));
	public static final DelimitedLengthLateTpl TRAILING_VERTICALTAB_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { (byte) 0x0B }), true);
	
	public static final DelimitedLengthLateTpl TRAILING_NUL = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x00 }));
	public static final DelimitedLengthLateTpl TRAILING_NUL_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x00 }), true);

	/**
	 * Built from a String, so the bytes come from ValueFactory's conversion; sliceChunk reads them
	 * through asArray().
	 */
	public static final DelimitedLengthLateTpl TRAILING_COMMA = new DelimitedLengthLateTpl(ValueFactory.createValue(","));
	public static final DelimitedLengthLateTpl TRAILING_COMMA_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(","), true);

	public static final DelimitedLengthLateTpl TRAILING_SEMICOLON = new DelimitedLengthLateTpl(ValueFactory.createValue(";"));
	public static final DelimitedLengthLateTpl TRAILING_SEMICOLON_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(";"), true);

	public static final DelimitedLengthLateTpl TRAILING_TABULATOR = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x09 }));
	public static final DelimitedLengthLateTpl TRAILING_TABULATOR_EXCLUDE = new DelimitedLengthLateTpl(ValueFactory.createValue(new byte[] { 0x09 }), true);
	
	/**
	 * A null leader, or one whose asArray() yields null or no bytes, leaves prefixFound false, so
	 * no leader is then required.
	 */
	private final L2RichValue<?> leadingBytes;
	/**
	 * With no usable trailer, the slice takes the rest of the parent chunk past the offset and the
	 * leader.
	 */
	private final L2RichValue<?> trailingBytes;
	/**
	 * Read by DelimitedLengthLate.tailLength() on each call rather than copied into the length.
	 */
	private final boolean excludeTrailer;

	/**
	 * The shorter constructors all end in the four-argument one, with a null leader and an
	 * included trailer as defaults.
	 */
	public DelimitedLengthLateTpl(L2RichValue<?> trailingBytes) {
		this(trailingBytes, false);
	}

	public DelimitedLengthLateTpl(L2RichValue<?> trailingBytes, boolean excludeTrailer) {
		this(null, trailingBytes, excludeTrailer);
	}

	public DelimitedLengthLateTpl(L2RichValue<?> leadingBytes, L2RichValue<?> trailingBytes) {
		this(leadingBytes, trailingBytes, false);
	}

	/**
	 * Takes the arguments unchecked. Null or empty values are handled later by the null and length
	 * checks in DelimitedLengthLate.sliceChunk.
	 */
	public DelimitedLengthLateTpl(L2RichValue<?> leadingBytes, L2RichValue<?> trailingBytes, boolean excludeTrailer) {
		this.leadingBytes = leadingBytes;
		this.trailingBytes = trailingBytes;
		this.excludeTrailer = excludeTrailer;
	}

	@Override
	public DelimitedLengthLate instantiate(L2RichElement<?> owner) {
		return new DelimitedLengthLate(owner, this);
	}

	@Override
	public boolean isLateBinding() {
		return true;
	}

	public L2RichValue<?> getLeadingBytes() {
		return leadingBytes;
	}

	public L2RichValue<?> getTrailingBytes() {
		return trailingBytes;
	}

	public boolean isExcludeTrailer() {
		return excludeTrailer;
	}

}
