/*
 * Describes a one-byte unsigned binary field named PADBDRY whose only known code is 3. Each parsed
 * occurrence becomes a plain RichField bound to this template. The nested enum pairs the code with
 * its text. Both print methods render the byte as hex text between x' and ', followed by either
 * that text or '(unknown)'.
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

public class PADBDRYTpl extends RichFieldTpl {

	public static final PADBDRYTpl INSTANCE = new PADBDRYTpl();

	public PADBDRYTpl() {
		super("PADBDRY", "Boundary length for padding", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		RichField entity = new RichField(parent, this);
		return entity;
	}

	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	/**
	 * A byte other than 3, e.g. 4, has no constant and is rendered as its hex text plus ' -
	 * (unknown)'.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

	public enum Values implements L2RichValueEntity {
		/**
		 * The constant name spells the code in hex; value 3 is the only entry getValueSet returns.
		 */
		X03(ValueFactory.createValue(3), "32-bit boundary");

		Values(final L2RichValue<?> aValue, final String aDescription) {
			this.value = aValue;
			this.description = aDescription;
		}

		@Override
		public L2RichValue<?> getValue() {
			return this.value;
		}

		@Override
		public String getDescription() {
			return this.description;
		}

		public String printValue() {
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'")
					+ " - " + this.description;
		}

		private final L2RichValue<?> value;
		private final String description;

	}

}
