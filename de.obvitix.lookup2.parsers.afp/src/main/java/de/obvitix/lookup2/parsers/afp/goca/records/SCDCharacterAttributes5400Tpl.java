/*
 * Describes a hidden "Defaults (Character Attributes)" record template that is selected when
 * SCDMask equals 0x5400. Its children are CELLWITpl, CELLHITpl and PRECTpl, and after them comes a
 * FIXLEN_4 placeholder that is added lazily. The shared INSTANCE is built when the class loads,
 * and each call to instantiate wraps the parent in a new RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes5400Tpl extends RichRecordTpl {

	public static final SCDCharacterAttributes5400Tpl INSTANCE = new SCDCharacterAttributes5400Tpl();

	public SCDCharacterAttributes5400Tpl() {
		// Uses the same title, icon and RemainingLengthTpl sizing as the other mask templates.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Matches only when SCDMask equals 0x5400.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x5400)));
	}

	/**
	 * The constructor adds no children; this method registers the three fields and then the
	 * placeholder.
	 */
	public void constitute() {
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
		// The placeholder goes through addLazyElementTemplate and is always the last child.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Each call gives a new record bound to this template.
		return new RichRecord(parent, this);
	}

}
