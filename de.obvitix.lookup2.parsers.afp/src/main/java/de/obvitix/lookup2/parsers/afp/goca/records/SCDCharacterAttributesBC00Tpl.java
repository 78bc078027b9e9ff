/*
 * Record template for "Defaults (Character Attributes)" that is picked when SCDMask matches
 * 0xBC00. The constructor sets the title, icon, a length template and the check, and hides the
 * record. constitute() registers five field templates followed by one lazily added placeholder,
 * and instantiate() returns a fresh RichRecord for a parent element.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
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

public class SCDCharacterAttributesBC00Tpl extends RichRecordTpl {
	/**
	 * Static shared template, built once when the class initialises.
	 */
	public final static SCDCharacterAttributesBC00Tpl INSTANCE = new SCDCharacterAttributesBC00Tpl();

	public SCDCharacterAttributesBC00Tpl() {
		super("Defaults (Character Attributes)", null,
				Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);

		// The compared value 0xBC00 distinguishes this template from the other templates in the
		// package that carry the same title.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"),
				ValueFactory.createValue(0xBC00)));
	}

	public void constitute() {
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
		// The element list is that of the B800 template plus the lazy placeholder of the B400
		// template.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(L2ParentElement contentParentElement) {
		return new RichRecord(contentParentElement, this);
	}

}
