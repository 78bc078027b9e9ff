/*
 * Defines the one-byte unsigned ALGTYPE field. The constructor fixes its name, label, length and
 * binary type, and instantiate makes a RichField tied to this template. The nested Values enum
 * pairs each known code with a description. getValueSet hands those pairs out, and printValue and
 * printUnknownEntity render a value in one shared hex-plus-text layout.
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

/**
 * Field ALGTYPE
 * 
 * 1 Byte unsigned binary
 * 
 * x'00' - Recording Algorithm
 * x'10' - Compression Algorithm
 * 
 */
public class ALGTYPETpl extends RichFieldTpl {
	
	/**
	 * Singleton instance.
	 */
	public static final ALGTYPETpl INSTANCE = new ALGTYPETpl();
	
	public ALGTYPETpl() {
		super("ALGTYPE", "Algorithm Type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
	/**
	 * Returns every constant of Values, so adding an enum constant is all it takes for a new code
	 * to appear in the value set.
	 */
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	/**
	 * Uses the same ValueHelper call and arguments as Values.printValue, but puts "(unknown)"
	 * where a description would go. If the layout changes, keep the two in step.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + "(unknown)";
	}

	public static enum Values implements L2RichValueEntity {
		X00(ValueFactory.createValue( 0), "Recording Algorithm"), 
		/**
		 * 16 decimal is hex 10, which matches both the constant name X10 and the x'10' code in the
		 * class comment.
		 */
		X10(ValueFactory.createValue(16), "Compression Algorithm");
		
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

		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}
}
