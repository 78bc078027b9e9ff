/*
 * Template for a one-byte unsigned compression-algorithm code whose known values are listed in the
 * nested Values enum. getValueSet returns that enum as the lookup table of named codes,
 * printUnknownEntity formats any code not in it, and each Values constant formats itself as hex
 * followed by its description. instantiate binds a plain RichField to this template for each
 * parent element, so every parsed field shares the same length, data type and value table.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class COMPRIDTpl extends RichFieldTpl {

	public static final COMPRIDTpl INSTANCE = new COMPRIDTpl();

	public COMPRIDTpl() {
		// A single byte read as unsigned binary, so codes run from 0 to 255; 0xFE, for example,
		// stays 254 rather than becoming negative.
		super("COMPRID", "Compression algorithm", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		// Uses the same hex call, prefix and suffix as Values.printValue, so known and unknown
		// codes share one form and differ only in the trailing text; an L2Exception from asLong
		// goes to the caller.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

	/**
	 * Each constant pairs a value object with its description, and the constant name mirrors the
	 * hex code, as X83 holds 0x83.
	 */
	public enum Values implements L2RichValueEntity {
		X01(ValueFactory.createValue(0x01), "IBM MMR-Modified Modified Read"),
		X03(ValueFactory.createValue(0x03), "No compression"),
		X06(ValueFactory.createValue(0x06), "RL4 (Run Length 4)"),
		X08(ValueFactory.createValue(0x08), "ABIC (Bilevel Q-Coder)"),
		X09(ValueFactory.createValue(0x09), "TIFF algorithm 2"),
		X0A(ValueFactory.createValue(0x0A), "Concatenated ABIC"),
		X0B(ValueFactory.createValue(0x0B), "Color compression used by OS/2 Images"),
		X0C(ValueFactory.createValue(0x0C), "TIFF PackBits"),
		X0D(ValueFactory.createValue(0x0D), "TIFF LZW"),
		X0E(ValueFactory.createValue(0x0E), "TIFF LZW with Differencing Predictor"),
		X20(ValueFactory.createValue(0x20), "Solid Fill Rectangle"),
		X80(ValueFactory.createValue(0x80), "G3 MH-Modified Huffman"),
		X81(ValueFactory.createValue(0x81), "G3 MH-Modified READ"),
		X82(ValueFactory.createValue(0x82), "G4 MMR-Modified Modified READ"),
		X83(ValueFactory.createValue(0x83), "JPEG"),
		X84(ValueFactory.createValue(0x84), "JBIG2"),
		XFE(ValueFactory.createValue(0xFE), "User-defined algorithm");

		private final L2RichValue<?> value;
		private final String description;

		Values(final L2RichValue<?> value, final String description) {
			this.value = value;
			this.description = description;
		}

		@Override
		public L2RichValue<?> getValue() {
			return value;
		}

		@Override
		public String getDescription() {
			return description;
		}

		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}
}
