package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCSLCIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * This field specifies the updated FDIR and SLCID parameters used by GOCA graphics and/or GOCA text.
 */
public class SCDCharacterAttributes2800Tpl extends RichRecordTpl {
	/** canonical instance of the template */
	public static final SCDCharacterAttributes2800Tpl INSTANCE = new SCDCharacterAttributes2800Tpl();

	/**
	 * Constructor for the <code>SCDCharacterAttributes2800Tpl</code> class.
	 */
	public SCDCharacterAttributes2800Tpl() {
		// The record takes the remaining bytes of the parent.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);

		// Hidden, so both fields appear under the parent.
		setVisible(false);
		// The mask 10240 is X'2000' plus X'0800', meaning FDIR and SLCID. Only this exact value
		// matches.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(10240)));
	}

	/**
	 * Fills this record with elements.
	 */
	public void constitute() {
		// Direction (X'2000') precedes SLCID (X'0800'). Reordering would misread both fields.
		addElementTemplate(DIRECTIONTpl.INSTANCE);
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
