/*
 * Describes the 20-byte compression-type field as UTF-16BE text and lists the three known codes
 * with readable descriptions for display.
 */
package de.obvitix.lookup2.parsers.afp.moca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class MOCompressionTpl extends RichFieldTpl {

	public enum Values implements L2RichValueEntity {

		/**
		 * Each code is ten characters padded with @; NONE plus six @ is ten characters, which in
		 * UTF-16BE fills exactly the 20 bytes of LENGTH_20.
		 */
		NONE(ValueFactory.createValue("NONE@@@@@@"), "Uncompressed"),
		GZIP(ValueFactory.createValue("GZIP@@@@@@"), "GZIP compression"),
		EXI(ValueFactory.createValue("EXI@@@@@@@"), "Efficient XML Interchange compression");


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
		 * Joins the value's string form and the description with a dash separator.
		 */
		public String printValue() {
			return value.toString() + " - " + description;
		}
	}

	/**
	 * Declared before INSTANCE because the constructor reads it; in the other order, static
	 * initialisation would pass null.
	 */
	public static final FixedLengthTpl LENGTH_20 = new FixedLengthTpl(20);

	public static final MOCompressionTpl INSTANCE = new MOCompressionTpl();

	public MOCompressionTpl() {
		super("MOCompr", "Compression", LENGTH_20, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new MOCompression(parentElement, this);
	}


	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	/**
	 * Formats values outside the enum set the same way as printValue, with (unknown) in place of a
	 * description.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return value.toString() + " - (unknown)";
	}
}
