package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * This field specifies the updated SLCID and PREC parameters used by GOCA graphics and/or GOCA text.
 */
public class SCDCharacterAttributes1800Tpl extends RichRecordTpl {
	/** canonical instance of the template */
	public static final SCDCharacterAttributes1800Tpl INSTANCE = new SCDCharacterAttributes1800Tpl();

	/**
	 * Constructor for the <code>SCDCharacterAttributes1800Tpl</code> class.
	 */
	public SCDCharacterAttributes1800Tpl() {
		// The record takes the remaining parent bytes.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);

		// Hidden, so PREC and SLCID appear under the parent.
		setVisible(false);
		// The mask 6144 is X'1000' plus X'0800', meaning PREC and SLCID, with no block size
		// extension. The match is exact.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(6144)));
	}

	/**
	 * Fills this record with elements.
	 */
	public void constitute() {
		// PREC (X'1000') comes before SLCID (X'0800'), following the descending bit order used by
		// all these variants.
		addElementTemplate(PRECTpl.INSTANCE);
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
