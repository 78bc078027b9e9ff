/*
 * Defines the record template titled "Defaults (Character Attributes)" that is chosen when the
 * variable SCDMask matches 0xB400. The constructor sets the title, icon, length template,
 * visibility and that check. constitute() then registers the child templates in sequence, and
 * instantiate() builds a RichRecord bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAXPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAYPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributesB400Tpl extends RichRecordTpl {
	/**
	 * Shared instance created when the class loads; the constructor is public, so more instances
	 * can still be made.
	 */
	public final static SCDCharacterAttributesB400Tpl INSTANCE = new SCDCharacterAttributesB400Tpl();

	public SCDCharacterAttributesB400Tpl() {
		super("Defaults (Character Attributes)", null,
				Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);

		// The value 0xB400 is the only setting that sets this template apart from the sibling
		// templates with the same title and icon.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"),
				ValueFactory.createValue(0xB400)));
	}

	public void constitute() {
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
		// The placeholder is added through the lazy variant, unlike the four field templates
		// before it.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(L2ParentElement contentParentElement) {
		return new RichRecord(contentParentElement, this);
	}

}
