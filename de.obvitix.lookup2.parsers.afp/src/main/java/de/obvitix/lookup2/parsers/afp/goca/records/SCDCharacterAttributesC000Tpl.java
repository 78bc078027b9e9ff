/*
 * Record template for "Defaults (Character Attributes)" that is chosen when SCDMask matches
 * 0xC000. The constructor sets the display data, the length template, hidden visibility and that
 * check. constitute() registers four field templates, the two position templates plus CELLWI and
 * CELLHI, with no placeholder. instantiate() wraps a parent element in a new RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAXPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAYPOSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributesC000Tpl extends RichRecordTpl {
	public final static SCDCharacterAttributesC000Tpl INSTANCE = new SCDCharacterAttributesC000Tpl();

	public SCDCharacterAttributesC000Tpl() {
		super("Defaults (Character Attributes)", null,
				Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);

		// Index 0, the SCDMask variable expression and 0xC000 form the check; the sibling
		// templates vary only the value.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"),
				ValueFactory.createValue(0xC000)));
	}

	public void constitute() {
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement contentParentElement) {
		// Each call yields a separate RichRecord, while this template object is shared.
		return new RichRecord(contentParentElement, this);
	}

}
