/*
 * Template for a one-byte unsigned Function Set identifier, whose known codes are listed in the
 * nested Values enum. getValueSet returns that enum as the lookup table, printUnknownEntity
 * formats bytes that are not in it, and each constant formats itself as hex plus its function set
 * name. instantiate binds a plain RichField to this template for each parent element.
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

public class FCNSETTpl extends RichFieldTpl {

	public static final FCNSETTpl INSTANCE = new FCNSETTpl();

	public FCNSETTpl() {
		// A single unsigned byte, so identifiers run from 0 to 255.
		super("FCNSET", "Function Set identifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		// Uses the same hex framing as Values.printValue, but ends in (unknown) instead of a
		// function set name.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

	/**
	 * Constant names give the hex code and descriptions the decimal function set number, as X28 is
	 * 0x28, which is 40, and reads FS40; X0E is 0x0E, which is 14, and reads FS14.
	 */
	public enum Values implements L2RichValueEntity {
		X0A(ValueFactory.createValue(0x0A), "FS10"),
		X0B(ValueFactory.createValue(0x0B), "FS11"),
		X0E(ValueFactory.createValue(0x0E), "FS14"),
		X28(ValueFactory.createValue(0x28), "FS40"),
		X2A(ValueFactory.createValue(0x2A), "FS42"),
		X2D(ValueFactory.createValue(0x2D), "FS45"),
		X30(ValueFactory.createValue(0x30), "FS48");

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
