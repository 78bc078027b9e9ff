/*
 * Describes a hidden "Defaults (Character Attributes)" record template for the SCDMask value
 * 0x4800. Its children, in order, are CELLWITpl, CELLHITpl and GSCSLCIDTpl, and it adds no
 * placeholder. The template is shared through INSTANCE, and each call to instantiate builds a new
 * RichRecord under the given parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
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

public class SCDCharacterAttributes4800Tpl extends RichRecordTpl {

	public static final SCDCharacterAttributes4800Tpl INSTANCE = new SCDCharacterAttributes4800Tpl();

	public SCDCharacterAttributes4800Tpl() {
		// The record is hidden on the next line and sized by RemainingLengthTpl.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Matches only when SCDMask equals 0x4800.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x4800)));
	}

	/**
	 * The constructor adds no children; this method registers the three fields in sequence.
	 */
	public void constitute() {
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Each call creates a new record tied to the parent and to this template.
		return new RichRecord(parent, this);
	}

}
