/*
 * Describes the twelve-byte CMR tag <0004>, which is matched when the TagIDTpl field holds bytes 0
 * and 4. Its children are the tag id, a one-byte placeholder, the fixed field type, a count kept
 * under DATA_LENGTH, and a selection from DataSel0004Tpl.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel0004Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * AFP TAG CMR Comment
 */
public class Tag0004Tpl 
extends RichRecordTpl {

	/**
	 * The count is given this tag-specific variable name instead of the shared
	 * CountTpl.FIX_DATA_LENGTH template that Tag0008Tpl, Tag0011Tpl and Tag1011Tpl use.
	 */
	public static final String DATA_LENGTH = 
			"CMRTag0004DataLength";

	public static final String FIELD_TYPE = 
			"CMRTag0004FieldType";

	public static final Tag0004Tpl INSTANCE = 
			new Tag0004Tpl();

	/**
	 * Default constructor.
	 */
	public Tag0004Tpl() {

		super(
				"<0004>",
				"Comment",
				Icons.CMR_SDF.getImage(),
				Tag.LENGTH_12);

		// The bytes {0, 4} are 0x00 0x04, which matches the id <0004>.
		final CheckFieldMatch match =
				new CheckFieldMatch(
						TagIDTpl.INSTANCE,
						ValueFactory.createValue(
								new byte[] { 0, 4 }));

		addCheck(match);
	}

	public void constitute() {

		addLazyElementTemplate(
				TagIDTpl.INSTANCE);

		addLazyElementTemplate(
				PlaceholderTpl.FIXLEN_1);

		addElementTemplate(
				CMRFieldTypeTpl.FIX_FIELD_LENGTH);

		addElementTemplate(
				new CountTpl(DATA_LENGTH));

		addElementTemplate(
				DataSel0004Tpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(
			final L2ParentElement parent) {

		// Returning Tag rather than RichRecord gives this record the id-and-title label.
		return new Tag(
				parent,
				this);
	}
}
