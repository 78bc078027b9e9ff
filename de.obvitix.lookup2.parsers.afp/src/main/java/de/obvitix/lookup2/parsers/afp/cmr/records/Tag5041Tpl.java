/*
 * Describes the "<5041>" record, labelled nColor Structure, as a rich-parser template. The
 * constructor sets the label, icon and Tag.LENGTH_12, and adds a tag ID check. constitute adds the
 * element templates in a fixed order, the last being a link whose position is taken from
 * CMRTagDataValueOffset and whose target is Data5041Tpl. instantiate yields a Tag for each match.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.containers.Data5041Tpl;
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

public class Tag5041Tpl extends RichRecordTpl {

	/**
	 * Name of this tag's count element, as used in constitute; it is distinct from the names used
	 * by the other tag classes.
	 */
	public static final String DATA_LENGTH = "CMRTag5041DataLength";

	public static final Tag5041Tpl INSTANCE = new Tag5041Tpl();

	public Tag5041Tpl() {
		super("<5041>", "nColor Structure", Icons.CMR_SDF.getImage(), Tag.LENGTH_12);

		// The tag ID field must read 0x50 0x41 for a match.
		this.addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[] {
			(byte) 0x50, (byte) 0x41 })));
	}

	public void constitute() {
		this.addLazyElementTemplate(TagIDTpl.INSTANCE);
		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		this.addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
		this.addElementTemplate(new CountTpl(DATA_LENGTH));
		this.addElementTemplate(OffsetTpl.INSTANCE);

		this.addElementTemplate(new RichLinkTpl("CMRDataDataBlockLinkTargetIdentifier",
			new VariableExTpl("CMRTagDataValueOffset"), Data5041Tpl.INSTANCE));
		
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Every match yields a Tag bound to this template, as with each tag template here.
		return new Tag(parent, this);
	}
}
