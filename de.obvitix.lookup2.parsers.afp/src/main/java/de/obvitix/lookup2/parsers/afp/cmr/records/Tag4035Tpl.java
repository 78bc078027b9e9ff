/*
 * Describes the CMR tag labelled 4035 for the generic record parser. The constructor sets its
 * label, name, icon, a Tag length constant and an ID check. constitute lists the elements in
 * record order, and instantiate builds a Tag for each match.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.RenderingIntentsTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Default Rendering Intent (4035)
 */
public class Tag4035Tpl extends RichRecordTpl {
	
	public static final Tag4035Tpl INSTANCE = new Tag4035Tpl();
	
	public Tag4035Tpl() {
		super("<4035>", "Default Rendering Intent", Icons.CMR_SDF.getImage(), Tag.LENGTH_12);
		// A record is accepted only if its tag ID field holds exactly these two bytes, which carry
		// the same hex digits as the label.
		addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]{0x40, 0x35})));
	}

	public void constitute() {
		// The ID and the one-byte placeholder are added through the lazy variant, unlike the three
		// fields after them.
		addLazyElementTemplate(TagIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
		addElementTemplate(CountTpl.FIX_DATA_LENGTH);
		addElementTemplate(RenderingIntentsTpl.INSTANCE);
	}

	/**
	 * Every match becomes a Tag tied to its parent and to this template. All ten templates here
	 * build the same Tag class.
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Tag(parent, this);
	}

}
