/*
 * Defines the template for the CMR type field: fixed-length content decoded as UTF-16 big endian,
 * whose known codes and their labels are held in the nested CMRTypes enum. getValueSet gives
 * callers those entries to compare against, and printUnknownEntity formats any value that matches
 * none of them. instantiate builds a CMRType field bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * This field holds a string of 4 bytes. The encoding of the content is UTF-16
 * Big Endian, so every character uses 2 bytes.
 * 
 */
public class CMRTypeTpl extends RichFieldTpl {

	/**
	 * Each constant pairs a two-character code with a label. At 2 bytes per character, the 4-byte
	 * content holds exactly two characters, so "HT" fills the field.
	 */
	public static enum CMRTypes implements L2RichValueEntity {
		CC(ValueFactory.createValue("CC"), "Color Conversion"),
		DL(ValueFactory.createValue("DL"), "Device Link Color Conversion"),
		HT(ValueFactory.createValue("HT"), "Halftone"),
		IX(ValueFactory.createValue("IX"), "Indexed"),
		LK(ValueFactory.createValue("LK"), "Link Color Conversion"),
		SP(ValueFactory.createValue("SP"), "Separations"),
		TC(ValueFactory.createValue("TC"), "Tone Transfer Curve"),
		/**
		 * Two placeholder codes, two blanks and "@@", both carry the label Not defined, so such
		 * content still resolves to an entry instead of being reported as unknown.
		 */
		NOTDEF1(ValueFactory.createValue("  "), "Not defined"),
		NOTDEF2(ValueFactory.createValue("@@"), "Not defined");

		private final L2RichValue<?> value;
		private final String description;

		private CMRTypes(final L2RichValue<?> value, final String description) {
			this.value = value;
			this.description = description;
		}

		/**
		 * @see de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity#getValue()
		 */
		@Override
		public L2RichValue<?> getValue() {
			return this.value;
		}

		/**
		 * @see de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity#getDescription()
		 */
		@Override
		public String getDescription() {
			return this.description;
		}

		/**
		 * Joins the value's toString and the description with " - ".
		 */
		public String printValue() {
			return this.value.toString() + " - " + this.description;
		}

	}

	/**
	 * Shared template instance; the constructor stays public, so further copies can still be made.
	 */
	public static final CMRTypeTpl INSTANCE = new CMRTypeTpl();

	public CMRTypeTpl() {
		super("CMRType", "Type", FixedLengthTpl.LENGTH_4, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new CMRType(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return CMRTypes.values();
	}

	/**
	 * Used for content outside CMRTypes; it keeps the raw value and appends " - (unknown)" where a
	 * description would go.
	 */
	public String printUnknownEntity(final L2RichValue<?> entity) throws L2Exception {
		return entity.toString() + " - (unknown)";
	}

}
