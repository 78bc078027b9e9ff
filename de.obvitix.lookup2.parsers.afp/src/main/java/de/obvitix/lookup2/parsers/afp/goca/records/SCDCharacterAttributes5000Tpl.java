/*
 * Describes a hidden "Defaults (Character Attributes)" record template for the SCDMask value
 * 0x5000. Its children are CELLWITpl, CELLHITpl and then PRECTpl, with no placeholder. The static
 * INSTANCE holds the shared template, and instantiate creates a new RichRecord for each parent it
 * is given.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes5000Tpl extends RichRecordTpl {

	public static final SCDCharacterAttributes5000Tpl INSTANCE = new SCDCharacterAttributes5000Tpl();

	public SCDCharacterAttributes5000Tpl() {
		// The second argument is null, and the record's length comes from RemainingLengthTpl.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// The record applies only when SCDMask is exactly 0x5000.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x5000)));
	}

	/**
	 * Adds the cell width, then the cell height, then PRECTpl; the children keep this order.
	 */
	public void constitute() {
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Each call returns a new record that shares this template.
		return new RichRecord(parent, this);
	}

}
