package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * This field specifies the updated PREC parameter used by GOCA graphics and/or GOCA text.
 */
public class SCDCharacterAttributes1000Tpl extends RichRecordTpl {
	/** canonical instance of the template */
	public static final SCDCharacterAttributes1000Tpl INSTANCE = new SCDCharacterAttributes1000Tpl();

	/**
	 * Constructor for the <code>SCDCharacterAttributes1000Tpl</code> class.
	 */
	public SCDCharacterAttributes1000Tpl() {
		// The record spans whatever its parent has left.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);

		// Hidden, so PREC shows directly under the parent.
		setVisible(false);
		// Only the exact mask 4096 (X'1000', PREC alone) selects this variant. PREC together with
		// other bits goes to a combined template.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(4096)));
	}

	/**
	 * Fills this record with elements.
	 */
	public void constitute() {
		// This is the only field, because only the PREC bit is set.
		addElementTemplate(PRECTpl.INSTANCE);
	}

	/**
	 * Instantiates a new element with the given parent.
	 * @param parent parent for the new element
	 * @return new element
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
