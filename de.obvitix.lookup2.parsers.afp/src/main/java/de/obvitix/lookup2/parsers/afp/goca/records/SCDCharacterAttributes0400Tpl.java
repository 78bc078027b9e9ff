package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * This field specifies the updated character block size extension parameters used by GOCA graphics
 * and/or GOCA text. If MASK and BKSEP value is the same, this field can be ignored.
 */
public class SCDCharacterAttributes0400Tpl extends RichRecordTpl {
	/** canonical instance of the template */
	public static final SCDCharacterAttributes0400Tpl INSTANCE = new SCDCharacterAttributes0400Tpl();

	/**
	 * Constructor for the <code>SCDCharacterAttributes0400Tpl</code> class.
	 */
	public SCDCharacterAttributes0400Tpl() {
		// RemainingLengthTpl lets this record take whatever bytes are left in its parent.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);

		// Hidden, so the field it holds appears directly under the enclosing record.
		setVisible(false);
		// This is an exact match, so only the mask 1024 (X'0400', block size extension alone)
		// selects this variant. Any other bit combination goes to a different
		// SCDCharacterAttributes template.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(1024)));
	}

	/**
	 * Fills this record with elements.
	 */
	public void constitute() {
		// Four bytes are reserved as an unparsed placeholder. Lazy, so it is only read on access.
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
