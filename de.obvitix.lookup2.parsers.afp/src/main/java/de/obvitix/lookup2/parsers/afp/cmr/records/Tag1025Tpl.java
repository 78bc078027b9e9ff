/*
 * Describes the twelve-byte CMR tag <1025>, which is matched when the TagIDTpl field holds 0x10
 * 0x25. Like Tag1021Tpl, it creates its own field-type and count templates under FIELD_LENGTH and
 * DATA_LENGTH rather than using the shared ones. It then hands the data to DataSel1025Tpl, and
 * records are created as Tag.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel1025Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * AFP TAG CMR Array Height
 */
public class Tag1025Tpl 
extends RichRecordTpl {

	public static final String DATA_LENGTH = 
			"CMRTag1025DataLength";

	public static final String FIELD_LENGTH = 
			"CMRTag1025FieldLength";

	public static final Tag1025Tpl INSTANCE = 
			new Tag1025Tpl();

	public Tag1025Tpl() {

		super(
				"<1025>",
				"Array Height",
				Icons.CMR_SDF.getImage(),
				Tag.LENGTH_12);

		// {16, 37} is the decimal form of 0x10 0x25, which matches the id <1025>.
		final CheckFieldMatch match =
				new CheckFieldMatch(
						TagIDTpl.INSTANCE,
						ValueFactory.createValue(
								new byte[] { 16, 37 }));

		addCheck(match);
	}

	public void constitute() {

		addLazyElementTemplate(
				TagIDTpl.INSTANCE);

		addLazyElementTemplate(
				PlaceholderTpl.FIXLEN_1);

		// The tag-specific name keeps this field type apart from the shared
		// CMRFieldTypeTpl.FIX_FIELD_LENGTH instance.
		addElementTemplate(
				new CMRFieldTypeTpl(FIELD_LENGTH));

		addElementTemplate(
				new CountTpl(DATA_LENGTH));

		// The selection is added last, after the field type and the count.
		addElementTemplate(
				DataSel1025Tpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(
			final L2ParentElement parent) {

		return new Tag(
				parent,
				this);
	}
}
