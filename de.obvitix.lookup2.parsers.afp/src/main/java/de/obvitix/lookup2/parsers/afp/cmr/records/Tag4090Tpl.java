/*
 * Describes the CMR tag labelled 4090. After the ID, placeholder and field type, it reads a count
 * named by DATA_LENGTH. The rest of the body is handed to DataSel4090Tpl. The constructor adds the
 * ID check, and instantiate makes a Tag for each match.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel4090Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Link CMRE Identifier (4090)
 */
public class Tag4090Tpl extends RichRecordTpl {
	
	/**
	 * This tag uses its own count name rather than the shared CountTpl.FIX_DATA_LENGTH.
	 */
	public static final String DATA_LENGTH = "CMRTag4090DataLength";
	public static final Tag4090Tpl INSTANCE = new Tag4090Tpl();
	
	public Tag4090Tpl() {
		super("<4090>", "Link CMRE Identifier", Icons.CMR_SDF.getImage(), Tag.LENGTH_12);
		// The cast is needed because the int literal 0x90 is 144, above the byte maximum of 127.
		// Cast to byte it becomes -112, whose bit pattern is still 0x90.
		addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]{0x40, (byte) 0x90})));
	}

	public void constitute() {
		addLazyElementTemplate(TagIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
		addElementTemplate(new CountTpl(DATA_LENGTH));
		// Here the last element is a selection template, not a single field or a link.
		addElementTemplate(DataSel4090Tpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Tag(parent, this);
	}

}
