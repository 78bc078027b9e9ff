/*
 * Describes the metadata format field as UTF-16BE text over FixedLengthTpl.LENGTH_8 and lists the
 * two known format codes for display.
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

public class MOFormatTpl extends RichFieldTpl {

	public enum MetadataFormats implements L2RichValueEntity {

		/**
		 * Both codes are four characters, which take eight bytes in UTF-16BE at two bytes per
		 * character; these are the strings MOContent switches on.
		 */
		AFPT(ValueFactory.createValue("AFPT"), "AFP Tagging"),
		XMP(ValueFactory.createValue("XMP@"), "Extensible Metadata Format");

		private final L2RichValue<?> value;
		private final String description;

		private MetadataFormats(L2RichValue<?> value, String description) {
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
		 * Pairs the code's string form with its description, separated by a dash.
		 */
		public String printValue() {
			return value.toString() + " - " + description;
		}
	}

	public static final MOFormatTpl INSTANCE = new MOFormatTpl();

	public MOFormatTpl() {
		super("MOFormat", "Format", FixedLengthTpl.LENGTH_8, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new MOFormat(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return MetadataFormats.values();
	}

	/**
	 * Formats codes that are not in MetadataFormats with (unknown) in place of a description.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return value.toString() + " - (unknown)";
	}
}
