package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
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
 * This field specifies the updated FDIR, SLCID and character block size extension parameters used
 * by GOCA graphics and/or GOCA text. If MASK and BKSEP value is the same, this field can be ignored.
 */
public class SCDCharacterAttributes2C00Tpl extends RichRecordTpl {
	/** canonical instance of the template */
	public static final SCDCharacterAttributes2C00Tpl INSTANCE = new SCDCharacterAttributes2C00Tpl();

	/**
	 * Constructor for the <code>SCDCharacterAttributes2C00Tpl</code> class.
	 */
	public SCDCharacterAttributes2C00Tpl() {
		// The record consumes the rest of the parent.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);

		// Hidden, so its three fields show at the parent level.
		setVisible(false);
		// The mask 11264 is X'2000', X'0800' and X'0400' together, meaning FDIR, SLCID and block
		// size extension. The match is exact.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(11264)));
	}

	/**
	 * Fills this record with elements.
	 */
	public void constitute() {
		// The order follows descending mask bits: direction, SLCID, then the block size
		// placeholder.
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
		// The trailing four bytes stay unparsed and are read lazily.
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
