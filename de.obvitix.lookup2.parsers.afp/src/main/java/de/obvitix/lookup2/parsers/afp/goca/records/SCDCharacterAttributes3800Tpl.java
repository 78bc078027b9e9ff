/*
 * Describes a hidden "Defaults (Character Attributes)" record template for the SCDMask value
 * 0x3800. Its children, in order, are DIRECTIONTpl, PRECTpl and GSCSLCIDTpl, and it adds no
 * placeholder. The template is reachable through the static INSTANCE, and each call to instantiate
 * makes a fresh RichRecord under the given parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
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

public class SCDCharacterAttributes3800Tpl extends RichRecordTpl {

	public static final SCDCharacterAttributes3800Tpl INSTANCE = new SCDCharacterAttributes3800Tpl();

	public SCDCharacterAttributes3800Tpl() {
		// The record is sized by RemainingLengthTpl, and setVisible(false) on the next line hides
		// it.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// The record applies only when SCDMask is exactly 0x3800.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x3800)));
	}

	/**
	 * Registers the children in a fixed sequence: direction, then PREC, then GSCSLCID.
	 */
	public void constitute() {
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Creates a new record for this parent each time it is called.
		return new RichRecord(parent, this);
	}

}
