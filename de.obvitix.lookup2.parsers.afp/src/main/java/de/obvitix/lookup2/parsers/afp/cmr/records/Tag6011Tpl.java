/*
 * Describes a CMR tag with ID 0x60 0x11. The constructor adds a check that compares the parsed tag
 * ID against those two bytes. constitute lays out, in reading order, the tag ID, a placeholder,
 * the field type, the shared data-length count and a SeparationSubsetTpl element, and each match
 * is created as a plain Tag.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.SeparationSubsetTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Tag6011Tpl extends RichRecordTpl {

	public static final Tag6011Tpl INSTANCE = new Tag6011Tpl();
	
	public Tag6011Tpl() {
		super("<6011>", "Separations Subset", Icons.CMR_SDF.getImage(), Tag.LENGTH_12);
		addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[] { (byte)0x60, (byte)0x11 })));
	}

	public void constitute() {
		addLazyElementTemplate(TagIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
		// Uses the shared count template, unlike Tag5050Tpl, which builds its own CountTpl under a
		// separate name.
		addElementTemplate(CountTpl.FIX_DATA_LENGTH);
		addElementTemplate(SeparationSubsetTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Tag(parent, this);
	}
}
