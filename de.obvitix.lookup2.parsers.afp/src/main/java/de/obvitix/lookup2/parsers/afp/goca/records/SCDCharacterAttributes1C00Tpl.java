package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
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
 * This field specifies the updated SLCID, PREC and character block size extension parameters used
 * by GOCA graphics and/or GOCA text. If MASK and BKSEP value is the same, this field can be ignored.
 */
public class SCDCharacterAttributes1C00Tpl extends RichRecordTpl {
	/** canonical instance of the template */
	public static final SCDCharacterAttributes1C00Tpl INSTANCE = new SCDCharacterAttributes1C00Tpl();

	/**
	 * Constructor for the <code>SCDCharacterAttributes1C00Tpl</code> class.
	 */
	public SCDCharacterAttributes1C00Tpl() {
		// The record consumes the rest of the parent.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);

		// Hidden, so its three fields show at the parent level.
		setVisible(false);
		// The mask 7168 is X'1000', X'0800' and X'0400' together, meaning PREC, SLCID and block
		// size extension. Only this exact value matches.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(7168)));
	}

	/**
	 * Fills this record with elements.
	 */
	public void constitute() {
		// The order follows descending mask bits: PREC, then SLCID, then the block size
		// placeholder.
		addElementTemplate(PRECTpl.INSTANCE);
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
		// The last four bytes are kept unparsed and read lazily.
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
