package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * This field specifies the updated FDIR parameter used by GOCA graphics and/or GOCA text for
 * GOCA graphics fonts.
 */
public class SCDCharacterAttributes2000Tpl extends RichRecordTpl {
	/** canonical instance of the template */
	public static final SCDCharacterAttributes2000Tpl INSTANCE = new SCDCharacterAttributes2000Tpl();

	/**
	 * Constructor for the <code>SCDCharacterAttributes2000Tpl</code> class.
	 */
	public SCDCharacterAttributes2000Tpl() {
		// The record takes the remaining bytes of the parent.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);

		// Hidden, so the direction field shows under the parent.
		setVisible(false);
		// Only the exact mask 8192 (X'2000', FDIR alone) selects this variant. Other bits combined
		// with it go elsewhere.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(8192)));
	}

	/**
	 * Fills this record with elements.
	 */
	public void constitute() {
		// This is the only field, because only the FDIR bit is set.
		addElementTemplate(DIRECTIONTpl.INSTANCE);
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
