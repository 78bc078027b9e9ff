/*
 * Describes the "LNDFlgs2" field, of fixed length LENGTH_1 and typed BinaryInteger.UBIN, whose
 * value resolves to one of sixteen named entries in the Values enum covering 0 through 15.
 * matchingEntity masks the read value down to its low four bits before handing it to the
 * superclass lookup, so higher bits never affect the chosen entry. printUnknownEntity supplies
 * hex-formatted text marked as unknown, and instantiate binds new RichField instances to this
 * template.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class LNDFlgs2Tpl extends RichFieldTpl {
	/* ==================================================================================== enums */

	public static enum Values implements L2RichValueEntity {
		B00000000(ValueFactory.createValue(0),  "x'x0xx' - Use standard font, NO text suppression, NOT reused, NO fixed data"),
		B00000001(ValueFactory.createValue(1),  "x'x1xx' - Use standard font, NO text suppression, NOT reused, Fixed data"),
		B00000010(ValueFactory.createValue(2),  "x'x2xx' - Use standard font, NO text suppression, Reused, NO fixed data"),
		B00000011(ValueFactory.createValue(3),  "x'x3xx' - Use standard font, NO text suppression, Reused, Fixed data"),
		
		B00000100(ValueFactory.createValue(4),  "x'x4xx' - Use standard font, Text suppression, NOT reused, NO fixed data"),
		B00000101(ValueFactory.createValue(5),  "x'x5xx' - Use standard font, Text suppression, NOT reused, Fixed data"),
		B00000110(ValueFactory.createValue(6),  "x'x6xx' - Use standard font, Text suppression, Reused, NO fixed data"),
		B00000111(ValueFactory.createValue(7),  "x'x7xx' - Use standard font, Text suppression, Reused, Fixed data"),

		B00001000(ValueFactory.createValue(8),  "x'x8xx' - Use given font, NO text suppression, NOT reused, NO fixed data"),
		B00001001(ValueFactory.createValue(9),  "x'x9xx' - Use given font, NO text suppression, NOT reused, Fixed data"),
		B00001010(ValueFactory.createValue(10), "x'xAxx' - Use given font, NO text suppression, Reused, NO fixed data"),
		B00001011(ValueFactory.createValue(11), "x'xBxx' - Use given font, NO text suppression, Reused, Fixed data"),
		
		B00001100(ValueFactory.createValue(12), "x'xCxx' - Use given font, Text suppression, NOT reused, NO fixed data"),
		B00001101(ValueFactory.createValue(13), "x'xDxx' - Use given font, Text suppression, NOT reused, Fixed data"),
		B00001110(ValueFactory.createValue(14), "x'xExx' - Use given font, Text suppression, Reused, NO fixed data"),
		B00001111(ValueFactory.createValue(15), "x'xFxx' - Use given font, Text suppression, Reused, Fixed data");
		
		private final L2RichValue<?> value;
		private final String description;
		
		private Values(L2RichValue<?> value, String description) {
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
		
		/**
		 * Returns the same text as getDescription.
		 */
		public String printValue() {
			return description;
		}
	
	}
	
	/* ==================================================================================== constants */

	public static final LNDFlgs2Tpl INSTANCE = new LNDFlgs2Tpl();
	

	/* ==================================================================================== construction */
	
	public LNDFlgs2Tpl() {
		super("LNDFlgs2", "Control Flags (Bits 4-7)", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
	/* ==================================================================================== methods */

	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	/**
	 * The cast requires a LongValue, so any other L2RichValue fails with a ClassCastException. For
	 * example, a read value of 0x2D is reduced to 0x0D, which is 13, the value held by B00001101.
	 */
	@Override
	public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
		// only the low four bits select the entity
		return super.matchingEntity(((LongValue) valueToTest).binaryAnd(0x0Fl));
	}
	
	/**
	 * Formats value.asLong() as hex through ValueHelper with x' and ' around it, then appends " -
	 * (unknown)"; any L2Exception raised on the way goes to the caller.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") +" - (unknown)";
	}


}
