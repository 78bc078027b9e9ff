/*
 * Describes the layout of a CMR tag whose two-byte ID is 0x50 0x50. The constructor registers the
 * ID check, constitute lists the element templates in reading order, and instantiate wraps each
 * parsed occurrence in a plain Tag. Unlike the other numbered tags here, it ends with a link whose
 * target position comes from the variable CMRTagDataValueOffset and whose content is read with
 * Data5050Tpl.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.containers.Data5050Tpl;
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

public class Tag5050Tpl extends RichRecordTpl {

	/**
	 * Name given to the CountTpl built in constitute; the other tags in this package use the
	 * shared CountTpl.FIX_DATA_LENGTH instead.
	 */
	public static final String DATA_LENGTH = "CMRTag5050DataLength";
	
	public static final Tag5050Tpl INSTANCE = new Tag5050Tpl();
	
	public Tag5050Tpl() {
		super("<5050>", "Color Palette nColor", Icons.CMR_SDF.getImage(), Tag.LENGTH_12);
		addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[] { (byte)0x50, (byte)0x50 })));
	}

	public void constitute() {
		addLazyElementTemplate(TagIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
		addElementTemplate(new CountTpl(DATA_LENGTH));
		addElementTemplate(OffsetTpl.INSTANCE);
		// The target offset is taken from a variable rather than from a fixed position inside the
		// tag.
		addElementTemplate(new RichLinkTpl("CMRDataDataBlockLinkTargetIdentifier", new VariableExTpl("CMRTagDataValueOffset"), Data5050Tpl.INSTANCE));
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Tag(parent, this);
	}
}
