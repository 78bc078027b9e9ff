/*
 * Describes a one-byte unsigned binary field named PADALMT and the single code it knows.
 * instantiate gives each parsed occurrence a plain RichField tied to this template. The nested
 * enum supplies the known code and its text. Both print methods render a value as hex text between
 * x' and ', followed by a description.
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

public class PADALMTTpl extends RichFieldTpl {

	/**
	 * Shared template instance, built once when the class loads.
	 */
	public static final PADALMTTpl INSTANCE = new PADALMTTpl();

	public PADALMTTpl() {
		super("PADALMT", "Alignment for padding", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
	 * Formats a value that has no matching constant, e.g. 5, as its hex text followed by ' -
	 * (unknown)'; declares L2Exception through asLong.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

	public enum Values implements L2RichValueEntity {
		X00(ValueFactory.createValue(0), "Data left-aligned within boundary");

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

		/**
		 * Same hex layout as printUnknownEntity, but with this constant's description after ' - '.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'")
					+ " - " + this.description;
		}

		private final L2RichValue<?> value;
		private final String description;

	}

}
