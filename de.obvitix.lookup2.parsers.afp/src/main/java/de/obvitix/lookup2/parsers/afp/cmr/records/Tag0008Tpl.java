/*
 * Describes the twelve-byte CMR tag <0008>, which is matched when the TagIDTpl field holds bytes 0
 * and 8. After the tag id, a one-byte placeholder, the fixed field type and the shared count, it
 * reads an offset field. It then adds a link to Data0008Tpl whose target comes from the
 * Tag.VALUE_OFFSET variable, the same offset-then-link pair that OffsetData5016Tpl uses. Records
 * are created as Tag.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.OffsetTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichLinkTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * AFP TAG CMR Date and Time Stamp
 */
public class Tag0008Tpl 
extends RichRecordTpl {

	public static final Tag0008Tpl INSTANCE = new Tag0008Tpl();

	/**
	 * Default constructor.
	 */
	public Tag0008Tpl() {

		super(
				"<0008>",
				"Date and Time Stamp",
				Icons.CMR_SDF.getImage(),
				Tag.LENGTH_12);

		final CheckFieldMatch match =
				new CheckFieldMatch(
						TagIDTpl.INSTANCE,
						ValueFactory.createValue(
								new byte[] { 0, 8 }));

		addCheck(match);
	}

	public void constitute() {

		addLazyElementTemplate(
				TagIDTpl.INSTANCE);

		addLazyElementTemplate(
				PlaceholderTpl.FIXLEN_1);

		addElementTemplate(
				CMRFieldTypeTpl.FIX_FIELD_LENGTH);

		// This is the shared count template, whereas Tag0004Tpl creates a CountTpl under its own
		// variable name.
		addElementTemplate(
				CountTpl.FIX_DATA_LENGTH);

		addElementTemplate(
		        OffsetTpl.INSTANCE);

        // Data0008Tpl is referenced without an import, so it must be in this same package. The
        // link follows the offset field, which supplies the value that its target expression
        // names.
        addElementTemplate(new RichLinkTpl(
        		"CMRDataDataBlockLinkTargetIdentifier",
        		new VariableExTpl(
        				Tag.VALUE_OFFSET),
        		Data0008Tpl.INSTANCE));
	}

	@Override
	public RichRecord instantiate(
			final L2ParentElement parent) {

		return new Tag(
				parent,
				this);
	}
}
