/*
 * Describes a hidden "Defaults (Character Attributes)" record template for the SCDMask value
 * 0x5800. It lists four children, the most in these templates: CELLWITpl, CELLHITpl, PRECTpl and
 * GSCSLCIDTpl, with no placeholder. The template is shared through INSTANCE, and each call to
 * instantiate builds a new RichRecord under the given parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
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

public class SCDCharacterAttributes5800Tpl extends RichRecordTpl {

	public static final SCDCharacterAttributes5800Tpl INSTANCE = new SCDCharacterAttributes5800Tpl();

	public SCDCharacterAttributes5800Tpl() {
		// The record is hidden on the next line, and its length is taken from RemainingLengthTpl.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Applies only when SCDMask is 0x5800; other values fall to the sibling templates.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x5800)));
	}

	/**
	 * Registers the four fields in a fixed order: width, height, PRECTpl, then GSCSLCIDTpl.
	 */
	public void constitute() {
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Each call creates a separate record that references this shared template.
		return new RichRecord(parent, this);
	}

}
