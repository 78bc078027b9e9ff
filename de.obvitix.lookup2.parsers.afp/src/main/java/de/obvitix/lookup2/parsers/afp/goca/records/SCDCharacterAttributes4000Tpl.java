/*
 * Describes a hidden "Defaults (Character Attributes)" record template for the SCDMask value
 * 0x4000. Its children are CELLWITpl followed by CELLHITpl, with no placeholder. The static
 * INSTANCE is the shared template, and instantiate creates one RichRecord per parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes4000Tpl extends RichRecordTpl {

	public static final SCDCharacterAttributes4000Tpl INSTANCE = new SCDCharacterAttributes4000Tpl();

	public SCDCharacterAttributes4000Tpl() {
		// The second argument is null, and the length comes from RemainingLengthTpl.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Applies only when SCDMask equals 0x4000.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x4000)));
	}

	/**
	 * Adds the cell-width field before the cell-height field; swapping these calls changes the
	 * order of the children.
	 */
	public void constitute() {
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Each call returns a new record that points back at this template.
		return new RichRecord(parent, this);
	}

}
