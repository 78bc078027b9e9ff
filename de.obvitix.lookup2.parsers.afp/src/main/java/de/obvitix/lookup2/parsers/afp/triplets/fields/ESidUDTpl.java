/*
 * Describes the ESidUD field, an unsigned binary integer of fixed length LENGTH_2, with a table of
 * four known encoding codes. The nested enum wraps each code with its label and formats both.
 * getValueSet exposes the table, and printUnknownEntity formats any other code with an (unknown)
 * label.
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
 * Name: Encoding Scheme Identifier for User Data (ESIDUD)<br>
 * Description: ESIDUD is a 2-byte binary number that specifies an encoding scheme that applies<br>
 * to the user data.
 */
public class ESidUDTpl extends RichFieldTpl{

	/**
	 * Corresponding values
	 * 
	 *
	 */
	public static enum ESidUDValues implements L2RichValueEntity{
		/**
		 * This table differs from the ESidCP table: it has no 0x0000 default entry and adds 0x7807
		 * for UTF-8, so a zero here falls outside the known set.
		 */
		X2100(ValueFactory.createValue(0x2100), "PC-Data SBCS (ASCII-based)"),
		X6100(ValueFactory.createValue(0x6100), "EBCDIC Presentation SBCS"),
		X7200(ValueFactory.createValue(0x7200), "UTF-16BE, including surrogates"),
		X7807(ValueFactory.createValue(0x7807), "UTF-8");

		private final L2RichValue<?> value;
		private final String description;

		private ESidUDValues(L2RichValue<?> v, String s) {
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
			// The separator argument is a single space here but null in printUnknownEntity. For
			// X7807 the inputs are 0x7807 and width 2.
			return ValueHelper.longToHexString(value.asLong(), 2, " ", "x'", "'")+
					" - "+description;
		}
	}

	public static final ESidUDTpl INSTANCE = new ESidUDTpl();

	public ESidUDTpl() {
		super("ESidUD", "Encoding Scheme Identifier for User Data", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		// Returns a fresh array of the four constants, with X2100 first.
		return ESidUDValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Uses the same width and x' and ' framing as the known entries, with (unknown) in place
		// of a label.
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'")+
				" - (unknown)";
	}
}
