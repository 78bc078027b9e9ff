/*
 * Describes the twelve-byte CMR tag <1021>, which is matched when the TagIDTpl field holds 0x10
 * 0x21. Instead of the shared field-type and count templates, it creates its own under the names
 * FIELD_LENGTH and DATA_LENGTH. The data is then handed to DataSel1021Tpl, and records are created
 * as Tag.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel1021Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * AFP TAG CMR Array Width
 */
public class Tag1021Tpl 
extends RichRecordTpl {

	public static final String DATA_LENGTH = "CMRTag1021DataLength";

	public static final String FIELD_LENGTH = "CMRTag1021FieldLength";

	public static final Tag1021Tpl INSTANCE = 
			new Tag1021Tpl();

	/**
	 * Default constructor.
	 */
	public Tag1021Tpl() {

		super(
				"<1021>",
				"Array Width",
				Icons.CMR_SDF.getImage(),
				Tag.LENGTH_12);

		// {16, 33} is the decimal form of 0x10 0x21, which matches the id <1021>.
		final CheckFieldMatch match =
				new CheckFieldMatch(
						TagIDTpl.INSTANCE,
						ValueFactory.createValue(
								new byte[] { 16, 33 }));

		addCheck(match);
	}

	public void constitute() {

		addLazyElementTemplate(
				TagIDTpl.INSTANCE);

		addLazyElementTemplate(
				PlaceholderTpl.FIXLEN_1);

		// This new CMRFieldTypeTpl, named by FIELD_LENGTH, takes the place of the shared
		// CMRFieldTypeTpl.FIX_FIELD_LENGTH used by tags such as Tag1035Tpl.
		addElementTemplate(
				new CMRFieldTypeTpl(
						FIELD_LENGTH));

		addElementTemplate(
				new CountTpl(DATA_LENGTH));

		// The selection comes after the field type and the count, so both have already been read
		// when it is reached.
		addElementTemplate(
				DataSel1021Tpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(
			final L2ParentElement parent) {

		return new Tag(
				parent,
				this);
	}
}
