/*
 * Describes a hidden "Defaults (Character Attributes)" record template that is matched when
 * SCDMask equals 0x4C00. It has the same fields as the 0x4800 template (CELLWITpl, CELLHITpl and
 * GSCSLCIDTpl), followed by a FIXLEN_4 placeholder that is added lazily. Each call to instantiate
 * gives a new RichRecord that references this shared template.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCSLCIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes4C00Tpl extends RichRecordTpl {

	public static final SCDCharacterAttributes4C00Tpl INSTANCE = new SCDCharacterAttributes4C00Tpl();

	public SCDCharacterAttributes4C00Tpl() {
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Compares SCDMask with 0x4C00; any other value skips this template.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x4C00)));
	}

	/**
	 * Registers the three regular fields first and the lazy placeholder last.
	 */
	public void constitute() {
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
		// The placeholder uses the lazy registration path, unlike the fields before it.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Each call produces a separate record instance.
		return new RichRecord(parent, this);
	}

}
