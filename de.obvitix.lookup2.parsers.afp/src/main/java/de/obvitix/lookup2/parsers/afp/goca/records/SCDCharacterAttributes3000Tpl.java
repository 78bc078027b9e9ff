/*
 * Describes a hidden record template titled "Defaults (Character Attributes)" that applies when
 * the SCDMask variable equals 0x3000. Its children are DIRECTIONTpl followed by PRECTpl. Each call
 * to instantiate gives a plain RichRecord bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes3000Tpl extends RichRecordTpl {

	public static final SCDCharacterAttributes3000Tpl INSTANCE = new SCDCharacterAttributes3000Tpl();

	public SCDCharacterAttributes3000Tpl() {
		// The second argument is null, and the record is sized by RemainingLengthTpl rather than
		// by a fixed length.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// The record applies only when SCDMask holds 0x3000; the sibling templates with the same
		// title each test a different mask value.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x3000)));
	}

	/**
	 * The constructor adds no children, so the two field templates exist only after this method
	 * runs.
	 */
	public void constitute() {
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Every call creates a new record that shares this template.
		return new RichRecord(parent, this);
	}

}
