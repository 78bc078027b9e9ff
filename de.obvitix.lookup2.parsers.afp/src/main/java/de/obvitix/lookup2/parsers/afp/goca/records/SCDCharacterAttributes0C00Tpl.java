package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCSLCIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * This field specifies the updated SLCID and character block size extension parameters used by
 * GOCA graphics and/or GOCA text. If MASK and BKSEP value is the same, this field can be ignored. 
 */
public class SCDCharacterAttributes0C00Tpl extends RichRecordTpl {
	/** canonical instance of the template */
	public static final SCDCharacterAttributes0C00Tpl INSTANCE = new SCDCharacterAttributes0C00Tpl();

	/**
	 * Constructor for the <code>SCDCharacterAttributes0C00Tpl</code> class.
	 */
	public SCDCharacterAttributes0C00Tpl() {
		// The record takes the remaining bytes of its parent.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);

		// Hidden, so its fields show at the parent level.
		setVisible(false);
		// The mask 3072 is X'0800' plus X'0400', meaning SLCID and block size extension. It must
		// match exactly.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(3072)));
	}

	/**
	 * Fills this record with elements.
	 */
	public void constitute() {
		// SLCID comes before the block size placeholder. Fields go in order of descending mask
		// bit, X'0800' before X'0400'.
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
		// Four bytes of block size extension are kept unparsed, and read lazily.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4); // Updated Character Block Size Extension (20)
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
