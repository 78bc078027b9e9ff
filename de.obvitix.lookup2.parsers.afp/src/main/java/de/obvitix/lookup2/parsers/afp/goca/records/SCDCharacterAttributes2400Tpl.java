package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * This field specifies the updated FDIR parameter and character block size extension parameters
 * used by GOCA graphics and/or GOCA text. If MASK and BKSEP value is the same, this field can be ignored. 
 */
public class SCDCharacterAttributes2400Tpl extends RichRecordTpl {
	/** canonical instance of the template */
	public static final SCDCharacterAttributes2400Tpl INSTANCE = new SCDCharacterAttributes2400Tpl();

	/**
	 * Constructor for the <code>SCDCharacterAttributes2400Tpl</code> class.
	 */
	public SCDCharacterAttributes2400Tpl() {
		// The record spans the rest of the parent.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);

		// Hidden, so its fields show at the parent level.
		setVisible(false);
		// The mask 9216 is X'2000' plus X'0400', meaning FDIR and block size extension. The match
		// is exact.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(9216)));
	}

	/**
	 * Fills this record with elements.
	 */
	public void constitute() {
		// Direction comes first because X'2000' is the higher bit. The placeholder follows.
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		// Four bytes of block size extension are left unparsed and read lazily.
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
