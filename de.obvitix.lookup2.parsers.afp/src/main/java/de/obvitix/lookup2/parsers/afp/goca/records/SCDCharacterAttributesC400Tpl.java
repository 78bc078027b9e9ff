/*
 * Record template for "Defaults (Character Attributes)" that is used when SCDMask matches 0xC400.
 * Its constructor sets the title, icon, length template, visibility and the check. constitute()
 * adds the position, CELLWI and CELLHI field templates and then a lazily registered placeholder,
 * and instantiate() builds a RichRecord from a parent element and this template.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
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

public class SCDCharacterAttributesC400Tpl extends RichRecordTpl {
	/**
	 * Single shared instance made at class initialisation.
	 */
	public final static SCDCharacterAttributesC400Tpl INSTANCE = new SCDCharacterAttributesC400Tpl();

	public SCDCharacterAttributesC400Tpl() {
		super("Defaults (Character Attributes)", null,
				Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);

		// Only 0xC400 separates this template from the C000 one, whose element list lacks the
		// placeholder.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"),
				ValueFactory.createValue(0xC400)));
	}

	public void constitute() {
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		// Registered lazily, unlike the four addElementTemplate calls above.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(L2ParentElement contentParentElement) {
		return new RichRecord(contentParentElement, this);
	}

}
