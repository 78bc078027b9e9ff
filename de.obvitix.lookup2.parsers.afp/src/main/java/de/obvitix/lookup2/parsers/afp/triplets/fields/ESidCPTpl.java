/*
 * Describes the ESidCP field, an unsigned binary integer of fixed length LENGTH_2, with a table of
 * known encoding scheme codes. The nested enum wraps each code with its label and formats both as
 * hex plus label. getValueSet exposes the table, and printUnknownEntity renders codes outside it
 * with an (unknown) label.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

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

/**
 * Encoding Scheme Identifier for Code Page
 */
	public class ESidCPTpl extends RichFieldTpl{

		/**
		 * Corresponding values
		 * 
	 */
	public static enum ESidCPValues implements L2RichValueEntity{
			/**
			 * Codes are written as full hex words such as 0x6100. Every listed code has a zero low
			 * byte, so a value like 0x6101 matches no entry in this table.
			 */
			X0000(ValueFactory.createValue(0x0000), "ESidCP not specified; use default encoding"),
			X0100(ValueFactory.createValue(0x0100), "Presentation environment default SBCS encoding"),
			X0200(ValueFactory.createValue(0x0200), "Presentation environment default DBCS encoding"),
			X2100(ValueFactory.createValue(0x2100), "PC-Data SBCS (ASCII-based)"),
			X3100(ValueFactory.createValue(0x3100), "PC-Display SBCS (ASCII-based)"),
			X6100(ValueFactory.createValue(0x6100), "EBCDIC Presentation SBCS"),
			X6200(ValueFactory.createValue(0x6200), "EBCDIC Presentation DBCS"),
			X7200(ValueFactory.createValue(0x7200), "UTF-16BE, including surrogates"),
			X8200(ValueFactory.createValue(0x8200), "Unicode Presentation; byte order is big endian");

			private final L2RichValue<?> value;
			private final String description;

			private ESidCPValues(L2RichValue<?> v, String s) {
				this.value = v;
				this.description = s;
			}

			/**
			 * @see de.obvitix.lookup2.parsers.api.L2ValueEntity#getValue()
			 * @return Returns the value.
			 */
			@Override
			public L2RichValue<?> getValue() {
				return value;
			}

			/**
			 * @see de.obvitix.lookup2.parsers.api.L2ValueEntity#getDescription()
			 * @return Returns the description.
			 */
			@Override
			public String getDescription() {
				return description;
			}


			/**
			 * @return Returns the formatted value.
			 */
			public String printValue(){
				// Known codes pass a single space as the separator argument, unlike
				// printUnknownEntity, which passes null. For X6100 the inputs are 0x6100 and width
				// 2.
				return ValueHelper.longToHexString(value.asLong(), 2, " ", "x'", "'")+
						" - "+description;
			}
		}

	public static final ESidCPTpl INSTANCE = new ESidCPTpl();

	public ESidCPTpl() {
		super("ESidCP", "Encoding Scheme Identifier for Code Page", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		// Returns a fresh copy of the constants in declaration order, from X0000 to X8200.
		return ESidCPValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Unknown codes get the same x' and ' framing and width 2, followed by the fixed text
		// (unknown).
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'")+
				" - (unknown)";
	}
}
