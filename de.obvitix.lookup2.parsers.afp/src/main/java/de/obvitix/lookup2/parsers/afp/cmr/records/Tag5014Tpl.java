/*
 * Describes the CMR tag labelled 5014, with the same layout as 5011 and 5015. It reads the ID, a
 * one-byte placeholder, the field type and the shared fixed data-length count. The last element is
 * NumberOfNColorComponentsTpl. A two-byte ID check decides whether a record matches.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.NumberOfNColorComponentsTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Number of nColor Components (5014)
 */
public class Tag5014Tpl extends RichRecordTpl {
	
	/**
	 * This single shared template is created when the class loads.
	 */
	public static final Tag5014Tpl INSTANCE = new Tag5014Tpl();
	
	public Tag5014Tpl() {
		super("<5014>", "Number of nColor Components", Icons.CMR_SDF.getImage(), Tag.LENGTH_12);
		addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]{0x50, 0x14})));
	}

	public void constitute() {
		addLazyElementTemplate(TagIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
		addElementTemplate(CountTpl.FIX_DATA_LENGTH);
		// This is the only element that sets this tag apart from 5011 and 5015.
		addElementTemplate(NumberOfNColorComponentsTpl.INSTANCE);
	}

	/**
	 * Each match becomes a Tag that holds its parent and this template.
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Tag(parent, this);
	}

}
