/*
 * Record template for "Defaults (Character Attributes)" that is used when SCDMask matches 0xD800.
 * The constructor sets the display data, length template, hidden visibility and the check.
 * constitute() registers six field templates and no placeholder, ending with PRECTpl and
 * GSCSLCIDTpl. instantiate() builds a RichRecord bound to a parent element and this template.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAXPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAYPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributesD800Tpl extends RichRecordTpl {
	public final static SCDCharacterAttributesD800Tpl INSTANCE = new SCDCharacterAttributesD800Tpl();

	public SCDCharacterAttributesD800Tpl() {
		super("Defaults (Character Attributes)", null,
				Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);

		// Index 0, a variable expression on SCDMask and 0xD800 make up the check; the sibling
		// templates change only the value.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"),
				ValueFactory.createValue(0xD800)));
	}

	public void constitute() {
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
		// GSCSLCIDTpl follows PRECTpl here, so this list is the D000 list extended by one entry.
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement contentParentElement) {
		// Each call creates a new RichRecord, while the template itself stays shared.
		return new RichRecord(contentParentElement, this);
	}

}
