package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.OffsetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichLinkTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Hidden record holding the 4-byte data offset of tag 4090, accepted only when the tag's data length
 * is not under five bytes; the value is then reached through the link.
 */
public class OffsetData4090Tpl extends RichRecordTpl {

	public static final OffsetData4090Tpl INSTANCE = new OffsetData4090Tpl();

	public OffsetData4090Tpl() {
		super("DataOffset", null, Icons.CMR_SDF.getImage(), FixedLengthTpl.LENGTH_4);
		setVisible(false);
		// This record is accepted only when the variable Tag.DATA_LEN_LT5 holds FALSE.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl(Tag.DATA_LEN_LT5), ValueFactory.createValue(Boolean.FALSE)));
	}

	public void constitute() {
		// The offset field comes before the link, so it is read first. The link's target position
		// is taken from Tag.VALUE_OFFSET.
		addElementTemplate(OffsetTpl.INSTANCE);
		// The data at that position is parsed with Data4090Tpl.
		addElementTemplate(new RichLinkTpl("CMRDataDataBlockLinkTargetIdentifier", new VariableExTpl(Tag.VALUE_OFFSET), Data4090Tpl.INSTANCE));
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// A plain RichRecord is used; the layout and the check live in this template.
		return new RichRecord(parent, this);
	}
}
