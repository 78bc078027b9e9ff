/*
 * Record template for "Defaults (Character Attributes)" that is selected when SCDMask matches
 * 0xB800. The constructor sets the display data, passes RemainingLengthTpl.INSTANCE as the length
 * template, hides the record and adds the check. constitute() adds five field templates, and
 * instantiate() wraps a parent element and this template in a new RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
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

public class SCDCharacterAttributesB800Tpl extends RichRecordTpl {
	public final static SCDCharacterAttributesB800Tpl INSTANCE = new SCDCharacterAttributesB800Tpl();

	public SCDCharacterAttributesB800Tpl() {
		super("Defaults (Character Attributes)", null,
				Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);

		// The check is built from index 0, a variable expression reading SCDMask, and the value
		// 0xB800; only this value differs from the B400 template's check.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"),
				ValueFactory.createValue(0xB800)));
	}

	public void constitute() {
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
		// Compared with the B400 template, GSCSLCIDTpl takes the place of the lazy placeholder as
		// the fifth entry.
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement contentParentElement) {
		return new RichRecord(contentParentElement, this);
	}

}
