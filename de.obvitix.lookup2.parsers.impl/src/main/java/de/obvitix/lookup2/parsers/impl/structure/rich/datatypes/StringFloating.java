package de.obvitix.lookup2.parsers.impl.structure.rich.datatypes;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.DoubleValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * This Class is used to represent and handle "Floating Decimal" values, that 
 * are stored as "String" representations in a flat file.
 * 
 * In order to parse that values, a "decimal Format" is required. Values can
 * be:
 * i) locale dependent
 * ii) have a thousand separator
 * iii) have some mantissa
 * 
 * 
 * Examples are:
 * i) German "Ten thousand and a quarter": "10.000,25"
 * ii) US English: "10,000.25"
 * 
 * iii) Some mantissa notation:
 * E.g. "10e3" => "10000" or "10e-3" => "0.010"
 * 
 */
public class StringFloating implements L2RichDataType<DoubleValue> {

	/**
	 * Shared for parsing and formatting; DecimalFormat holds state, so concurrent use of one
	 * instance is unsafe.
	 */
	private final DecimalFormat decimalFormat;
	private Charset encoding;

	public StringFloating(DecimalFormat decimalFormat) {
		this.decimalFormat = decimalFormat;
	}

	public StringFloating(DecimalFormat decimalFormat, Charset encoding) {
		this.decimalFormat = decimalFormat;
		this.encoding = encoding;
	}

	@Override
	public DoubleValue toValue(ByteBuffer buffer, L2Context context) throws L2Exception {
		try {
			// The encoding field is not consulted here; only the context charset or the JVM
			// default applies.
			Charset encoding = context.get(Charset.class);
			if(encoding == null) {
				encoding = Charset.defaultCharset();
			} 
			// Unlike the integral types there is no scan for zero bytes, so trailing NUL padding
			// reaches the parser; DecimalFormat.parse stops at the first unparsable character, so
			// "2,5\0\0" still gives 2.5 under a German format.
			return new DoubleValue(decimalFormat.parse(encoding.decode(buffer).toString()).doubleValue());
		} catch (ParseException e) {
			throw new L2Exception(Messages.getString("INVALID_DOUBLE_VALUE"), e);
		}
	}

	public ByteBuffer toBuffer(L2RichValue<?> value, L2Context context, int length) {
		Charset encoding = context.get(Charset.class);
		if(encoding == null) {
			encoding = Charset.defaultCharset();
		} 
		// The length argument is ignored, so the output is not padded or cut to the field width.
		return encoding.encode(decimalFormat.format(value.asDouble()));
	}

	public DecimalFormat getDecimalFormat() {
		return decimalFormat;
	}

	@Override
	public DoubleValue emptyValue() {
		// An empty field reads as 0.0.
		return new DoubleValue(0.0d);
	}

	public Charset getEncoding() {
		return encoding;
	}

	public void setEncoding(Charset encoding) {
		this.encoding = encoding;
	}
}
