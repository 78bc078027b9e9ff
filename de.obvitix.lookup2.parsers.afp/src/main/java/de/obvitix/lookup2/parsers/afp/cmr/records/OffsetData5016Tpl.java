/*
 * Defines a hidden four-byte record that applies only while the Tag.DATA_LEN_LT5 variable
 * evaluates to false. It holds an offset field followed by a link to Data5016Tpl, and the link's
 * target is computed from the Tag.VALUE_OFFSET variable. Records are built as plain RichRecord,
 * not Tag, so they do not get Tag's id-and-title label.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.Data5016Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.OffsetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichLinkTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class OffsetData5016Tpl extends RichRecordTpl {

	/**
	 * Shared template created when the class loads. The constructor does not call constitute, so
	 * the child templates exist only after that method has run.
	 */
	public static final OffsetData5016Tpl INSTANCE = new OffsetData5016Tpl();

	public OffsetData5016Tpl() {

		super(
				"DataOffset",
				null,
				Icons.CMR_SDF.getImage(),
				FixedLengthTpl.LENGTH_4);

		setVisible(false);

		// The expression must match Boolean.FALSE, so any record for which DATA_LEN_LT5 is true
		// fails this check and is not parsed as this record.
		final CheckExpressionMatch check =
				new CheckExpressionMatch(
						0,
						new VariableExTpl(
								Tag.DATA_LEN_LT5),
						ValueFactory.createValue(Boolean.FALSE));

		addCheck(check);
	}

	public void constitute() {

		addElementTemplate(
				OffsetTpl.INSTANCE);

		// The link comes after the offset field, and the offset field carries the value that the
		// Tag.VALUE_OFFSET expression names.
		addElementTemplate(
				new RichLinkTpl(
						"CMRDataDataBlockLinkTargetIdentifier",
						new VariableExTpl(
								Tag.VALUE_OFFSET),
						Data5016Tpl.INSTANCE));
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {

		return new RichRecord(
				parent,
				this);
	}
}
