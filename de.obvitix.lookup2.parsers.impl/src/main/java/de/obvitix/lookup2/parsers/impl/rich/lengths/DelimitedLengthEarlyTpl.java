/*
 * Bundles the settings for a delimiter-based length: an optional leading value, a trailing value
 * and a flag that marks the trailer as excluded. Instances cannot change once built, and the
 * public constants are ready-made combinations that any element may share. instantiate hands this
 * template to a new DelimitedLengthEarly for a given owner, which can read the settings back
 * through the getters. isLateBinding reports false, and that is what separates it from the late
 * template, which returns true.
 */
package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class DelimitedLengthEarlyTpl implements L2RichLengthTpl<DelimitedLengthEarly> {

	/**
	 * The first six constants pass both a leading and a trailing value. In SINGLE_QUOTES and
	 * DOUBLE_QUOTES the two arrays hold the same byte. In the other four the opening and closing
	 * bytes differ.
	 */
	public static final DelimitedLengthEarlyTpl SINGLE_QUOTES = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x27 }), ValueFactory.createValue(new byte[] { 0x27 }));
	public static final DelimitedLengthEarlyTpl DOUBLE_QUOTES = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x22 }), ValueFactory.createValue(new byte[] { 0x22 }));
	public static final DelimitedLengthEarlyTpl CURLY_BRACKETS = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x7B }), ValueFactory.createValue(new byte[] { 0x7D }));
	public static final DelimitedLengthEarlyTpl ROUND_BRACKETS = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x28 }), ValueFactory.createValue(new byte[] { 0x29 }));
	public static final DelimitedLengthEarlyTpl SQUARE_BRACKETS = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x5B }), ValueFactory.createValue(new byte[] { 0x5D }));
	public static final DelimitedLengthEarlyTpl ANGLE_BRACKETS = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x3C }), ValueFactory.createValue(new byte[] { 0x3E }));

	/**
	 * System.lineSeparator() is read once, when the class loads. This trailer and
	 * TRAILING_SYSTEM_EXCLUDE therefore take the separator of the JVM that runs the parser, and it
	 * may differ between hosts that parse the same data.
	 */
	public static final DelimitedLengthEarlyTpl TRAILING_SYSTEM = new DelimitedLengthEarlyTpl(ValueFactory.createValue(System.lineSeparator()));
	/**
	 * Each _EXCLUDE constant repeats its neighbour's trailer but passes true, and that flag is the
	 * only difference within each pair.
	 */
	public static final DelimitedLengthEarlyTpl TRAILING_SYSTEM_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(System.lineSeparator()), true);

	/**
	 * From here on only the trailing-value constructors are used, so leadingBytes stays null and
	 * only a trailer is configured.
	 */
	public static final DelimitedLengthEarlyTpl TRAILING_CR = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x0D }));
	public static final DelimitedLengthEarlyTpl TRAILING_CR_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x0D }), true);

	public static final DelimitedLengthEarlyTpl TRAILING_LF = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x0A }));
	public static final DelimitedLengthEarlyTpl TRAILING_LF_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x0A }), true);

	public static final DelimitedLengthEarlyTpl TRAILING_CRLF = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x0D, 0x0A }));
	public static final DelimitedLengthEarlyTpl TRAILING_CRLF_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x0D, 0x0A }), true);

	public static final DelimitedLengthEarlyTpl TRAILING_UNICODE_NEL = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { (byte) 0x85 }));
	public static final DelimitedLengthEarlyTpl TRAILING_UNICODE_NEL_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { (byte) 0x85 }), true);

	public static final DelimitedLengthEarlyTpl TRAILING_UNICODE_LS = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { (byte) 0x20, (byte) 0x28 }));
	public static final DelimitedLengthEarlyTpl TRAILING_UNICODE_LS_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { (byte) 0x20, (byte) 0x28 }), true);

	public static final DelimitedLengthEarlyTpl TRAILING_UNICODE_PS = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { (byte) 0x20, (byte) 0x29 }));
	public static final DelimitedLengthEarlyTpl TRAILING_UNICODE_PS_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { (byte) 0x20, (byte) 0x29 }), true);

	public static final DelimitedLengthEarlyTpl TRAILING_HOST_LF = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x25 }));
	public static final DelimitedLengthEarlyTpl TRAILING_HOST_LF_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x25 }), true);

	public static final DelimitedLengthEarlyTpl TRAILING_HOST_NEL = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { (byte) 0x15 }));
	public static final DelimitedLengthEarlyTpl TRAILING_HOST_NEL_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { (byte) 0x15 }), true);

	public static final DelimitedLengthEarlyTpl TRAILING_FORM_FEED = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { (byte) 0x0C }));
	public static final DelimitedLengthEarlyTpl TRAILING_FORM_FEED_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { (byte) 0x0C }), true);

	public static final DelimitedLengthEarlyTpl TRAILING_VERTICALTAB = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { (byte) 0x0B }));
	public static final DelimitedLengthEarlyTpl TRAILING_VERTICALTAB_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { (byte) 0x0B }), true);
	
	public static final DelimitedLengthEarlyTpl TRAILING_NUL = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x00 }));
	public static final DelimitedLengthEarlyTpl TRAILING_NUL_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x00 }), true);

	/**
	 * Comma and semicolon come from the String overload of createValue rather than from a byte
	 * array. Their bytes therefore depend on how ValueFactory converts the text.
	 */
	public static final DelimitedLengthEarlyTpl TRAILING_COMMA = new DelimitedLengthEarlyTpl(ValueFactory.createValue(","));
	public static final DelimitedLengthEarlyTpl TRAILING_COMMA_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(","), true);

	public static final DelimitedLengthEarlyTpl TRAILING_SEMICOLON = new DelimitedLengthEarlyTpl(ValueFactory.createValue(";"));
	public static final DelimitedLengthEarlyTpl TRAILING_SEMICOLON_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(";"), true);

	public static final DelimitedLengthEarlyTpl TRAILING_TABULATOR = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x09 }));
	public static final DelimitedLengthEarlyTpl TRAILING_TABULATOR_EXCLUDE = new DelimitedLengthEarlyTpl(ValueFactory.createValue(new byte[] { 0x09 }), true);

	
	/**
	 * Null whenever a constant or a caller gives only a trailer; nothing here checks that a value
	 * is present or non-empty.
	 */
	private final L2RichValue<?> leadingBytes;
	private final L2RichValue<?> trailingBytes;
	/**
	 * False in every constructor that does not take it as an argument.
	 */
	private final boolean excludeTrailer;

	/**
	 * Each shorter constructor delegates to the four-argument one, which is the single place the
	 * fields are set. This one fills in a null leader and false for the exclusion flag.
	 */
	public DelimitedLengthEarlyTpl(L2RichValue<?> trailingBytes) {
		this(trailingBytes, false);
	}

	public DelimitedLengthEarlyTpl(L2RichValue<?> trailingBytes, boolean excludeTrailer) {
		this(null, trailingBytes, excludeTrailer);
	}

	/**
	 * Keeps both delimiters and leaves the trailer included.
	 */
	public DelimitedLengthEarlyTpl(L2RichValue<?> leadingBytes, L2RichValue<?> trailingBytes) {
		this(leadingBytes, trailingBytes, false);
	}

	/**
	 * Stores the arguments as given, with no null or empty checks, so a null trailer is accepted
	 * here.
	 */
	public DelimitedLengthEarlyTpl(L2RichValue<?> leadingBytes, L2RichValue<?> trailingBytes, boolean excludeTrailer) {
		this.leadingBytes = leadingBytes;
		this.trailingBytes = trailingBytes;
		this.excludeTrailer = excludeTrailer;
	}

	@Override
	public DelimitedLengthEarly instantiate(L2RichElement<?> owner) {
		return new DelimitedLengthEarly(owner, this);
	}

	@Override
	public boolean isLateBinding() {
		return false;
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
