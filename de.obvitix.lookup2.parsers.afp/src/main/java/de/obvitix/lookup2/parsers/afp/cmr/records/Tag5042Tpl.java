/*
 * Describes the "<5042>" record, labelled Process Color Space Name, as a rich-parser template. The
 * constructor sets the label, icon and Tag.LENGTH_12, and requires a matching tag ID. constitute
 * registers the elements in order, ending with a link to Data5042Tpl. instantiate turns each match
 * into a Tag. The elements are registered only when constitute is called.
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

public class Tag5042Tpl extends RichRecordTpl {

	public static final Tag5042Tpl INSTANCE = new Tag5042Tpl();

	public Tag5042Tpl() {
		super("<5042>", "Process Color Space Name", Icons.CMR_SDF.getImage(), Tag.LENGTH_12);

		// Only records whose tag ID field equals 0x50 0x42 match.
		this.addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[] {
			(byte) 0x50, (byte) 0x42 })));
	}

	public void constitute() {
		this.addLazyElementTemplate(TagIDTpl.INSTANCE);
		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		this.addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
		// This is the only tag here that reuses the shared CountTpl.FIX_DATA_LENGTH instead of a
		// new CountTpl with a per-tag name, and so the class declares no DATA_LENGTH constant.
		this.addElementTemplate(CountTpl.FIX_DATA_LENGTH);
		this.addElementTemplate(OffsetTpl.INSTANCE);

		this.addElementTemplate(new RichLinkTpl("CMRDataDataBlockLinkTargetIdentifier",
			new VariableExTpl("CMRTagDataValueOffset"), Data5042Tpl.INSTANCE));
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		return new Tag(parent, this);
	}
}
