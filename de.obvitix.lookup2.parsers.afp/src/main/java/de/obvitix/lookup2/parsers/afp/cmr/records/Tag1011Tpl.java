/*
 * Describes the twelve-byte CMR tag <1011>. Its children are the tag id, a one-byte placeholder,
 * the fixed field type, the shared count and a HalftoneSubsetTpl field. Records are created as
 * Tag, so their label combines id and title.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.HalftoneSubsetTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * AFP TAG CMR Halftone Subset
 */
public class Tag1011Tpl extends RichRecordTpl {

	public static final Tag1011Tpl INSTANCE = 
			new Tag1011Tpl();	

	public Tag1011Tpl() {

		super(
				"<1011>",
				"Halftone Subset",
				Icons.CMR_SDF.getImage(),
				Tag.LENGTH_12);

		// {16, 17} is 0x10 0x11, which matches the id <1011>. This check differs from Tag0011Tpl's
		// only in the first byte, so that byte alone tells the two tags apart.
		final CheckFieldMatch match =
				new CheckFieldMatch(
						TagIDTpl.INSTANCE,
						ValueFactory.createValue(
								new byte[] { 16, 17 }));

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
				HalftoneSubsetTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(
			final L2ParentElement parent) {

		return new Tag(
				parent,
				this);
	}
}
