/*
 * Describes the CMR tag labelled 5015. It reads the ID, placeholder, field type and the shared
 * fixed data-length count, then a NumberOfNamedColorantsTpl field. The constructor adds a match on
 * the ID bytes, and instantiate returns a Tag for each record found.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.NumberOfNamedColorantsTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Number of Named Colorants (5015)
 */
public class Tag5015Tpl extends RichRecordTpl {
	
	public static final Tag5015Tpl INSTANCE = new Tag5015Tpl();
	
	public Tag5015Tpl() {
		super("<5015>", "Number of Named Colorants", Icons.CMR_SDF.getImage(), Tag.LENGTH_12);
		// The check compares the tag ID field with these two bytes, which repeat the label digits.
		addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]{0x50, 0x15})));
	}

	/**
	 * Elements are listed in record order. The first two go through addLazyElementTemplate and the
	 * rest through addElementTemplate.
	 */
	public void constitute() {
		addLazyElementTemplate(TagIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
		addElementTemplate(CountTpl.FIX_DATA_LENGTH);
		// The payload is the only element that differs from tag 5014.
		addElementTemplate(NumberOfNamedColorantsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Tag(parent, this);
	}

}
