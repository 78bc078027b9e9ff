/*
 * Describes the twelve-byte CMR tag <1035>, which is matched when the TagIDTpl field holds 0x10
 * 0x35. It mixes the two patterns used by the other tags: the shared fixed field type, but a count
 * under its own DATA_LENGTH name. It then hands the data to DataSel1035Tpl, and records are
 * created as Tag.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel1035Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * AFP TAG CMR Number of Device Levels
 */
public class Tag1035Tpl 
extends RichRecordTpl {

	public static final String DATA_LENGTH = 
			"CMRTag1035DataLength";

	public static final Tag1035Tpl INSTANCE = 
			new Tag1035Tpl();

	/**
	 * Default constructor.
	 */
	public Tag1035Tpl() {

		super(
				"<1035>",
				"Number of Device Levels",
				Icons.CMR_SDF.getImage(),
				Tag.LENGTH_12);

		// {16, 53} is the decimal form of 0x10 0x35, which matches the id <1035>.
		final CheckFieldMatch match =
				new CheckFieldMatch(
						TagIDTpl.INSTANCE,
						ValueFactory.createValue(
								new byte[] { 16, 53 }));

		addCheck(match);
	}

	public void constitute() {

		addLazyElementTemplate(
				TagIDTpl.INSTANCE);

		addLazyElementTemplate(
				PlaceholderTpl.FIXLEN_1);

		addElementTemplate(
				CMRFieldTypeTpl.FIX_FIELD_LENGTH);

		// Only the count gets a tag-specific name here. The field type above is the shared
		// CMRFieldTypeTpl.FIX_FIELD_LENGTH.
		addElementTemplate(
				new CountTpl(DATA_LENGTH));

		addElementTemplate(
				DataSel1035Tpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(
			final L2ParentElement parent) {

		return new Tag(
				parent,
				this);
	}
}
