package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCSLCIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * This field specifies the updated SLCID parameter used by GOCA graphics and/or GOCA text.
 */
public class SCDCharacterAttributes0800Tpl extends RichRecordTpl {
	/** canonical instance of the template */
	public static final SCDCharacterAttributes0800Tpl INSTANCE = new SCDCharacterAttributes0800Tpl();

	/**
	 * Constructor for the <code>SCDCharacterAttributes0800Tpl</code> class.
	 */
	public SCDCharacterAttributes0800Tpl() {
		// It takes the rest of the parent's bytes.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);

		// Hidden, so the SLCID field appears directly under the parent.
		setVisible(false);
		// This exact match means only the mask 2048 (X'0800', SLCID alone) selects this variant.
		// SLCID combined with other bits has its own template.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(2048)));
	}

	/**
	 * Fills this record with elements.
	 */
	public void constitute() {
		// This is the only field, because the mask shows SLCID alone.
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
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
