/*
 * Describes the twelve-byte CMR tag <1030>, which is matched when the TagIDTpl field holds 0x10
 * 0x30. It creates its own field-type and count templates under FIELD_LENGTH and DATA_LENGTH, as
 * Tag1021Tpl and Tag1025Tpl do. It then hands the data to DataSel1030Tpl, and records are created
 * as Tag.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel1030Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * AFP TAG CMR Max Image Value
 */
public class Tag1030Tpl 
extends RichRecordTpl {

	public static final String DATA_LENGTH = 
			"CMRTag1030DataLength";

	public static final String FIELD_LENGTH = 
			"CMRTag1030FieldLength";

	public static final Tag1030Tpl INSTANCE = 
			new Tag1030Tpl();

	public Tag1030Tpl() {

		super(
				"<1030>",
				"Max Image Value",
				Icons.CMR_SDF.getImage(),
				Tag.LENGTH_12);

		// {16, 48} is the decimal form of 0x10 0x30, which matches the id <1030>.
		final CheckFieldMatch match =
				new CheckFieldMatch(
						TagIDTpl.INSTANCE,
						ValueFactory.createValue(
								new byte[] { 16, 48 }));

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
				DataSel1030Tpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(
			final L2ParentElement parent) {

		return new Tag(
				parent,
				this);
	}
}
