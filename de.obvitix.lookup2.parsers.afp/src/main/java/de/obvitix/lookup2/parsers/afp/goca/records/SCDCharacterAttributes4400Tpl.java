/*
 * Describes a hidden "Defaults (Character Attributes)" record template that is selected when
 * SCDMask equals 0x4400. It holds CELLWITpl and CELLHITpl, then a FIXLEN_4 placeholder that is
 * added lazily. The shared INSTANCE is created when the class loads, and instantiate wraps each
 * parent in a new RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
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

public class SCDCharacterAttributes4400Tpl extends RichRecordTpl {

	public static final SCDCharacterAttributes4400Tpl INSTANCE = new SCDCharacterAttributes4400Tpl();

	public SCDCharacterAttributes4400Tpl() {
		// Uses the same title, icon and RemainingLengthTpl sizing as the other mask templates.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// The record applies only when SCDMask is 0x4400.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x4400)));
	}

	public void constitute() {
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		// The placeholder is the last child and goes through addLazyElementTemplate rather than
		// addElementTemplate.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Each call gives a new record, and the template itself is shared.
		return new RichRecord(parent, this);
	}

}
