/*
 * Describes the twelve-byte CMR tag <0011>. Its children are the tag id, a one-byte placeholder,
 * the fixed field type, the shared count and a NumberOfComponentsTpl field. Records are created as
 * Tag, so their label combines id and title.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.NumberOfComponentsTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * AFP TAG CMR Number of Components
 */
public class Tag0011Tpl 
extends RichRecordTpl {

	public static final Tag0011Tpl INSTANCE = new Tag0011Tpl();

	public Tag0011Tpl() {

		super("<0011>",
				"Number of Components",
				Icons.CMR_SDF.getImage(),
				Tag.LENGTH_12);

		// The bytes are decimal. {0, 17} is 0x00 0x11, which matches the id <0011>; writing {0,
		// 11} here would be 0x00 0x0B and would not match this tag.
		final CheckFieldMatch match =
				new CheckFieldMatch(
						TagIDTpl.INSTANCE,
						ValueFactory.createValue(
								new byte[] { 0, 17 }));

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
				CountTpl.FIX_DATA_LENGTH);

		// The value field comes last, after the field type and the count.
		addElementTemplate(
				NumberOfComponentsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(
			final L2ParentElement parent) {

		return new Tag(
				parent,
				this);
	}
}
