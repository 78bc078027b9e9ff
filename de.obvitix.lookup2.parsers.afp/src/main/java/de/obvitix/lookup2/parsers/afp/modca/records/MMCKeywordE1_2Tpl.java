/*
 * Template for the E1 keyword when the stored selector format is 2. The label, title, icon and
 * length are the same as in MMCKeywordE1_1Tpl. A second check compares the SELECTOR_FORMAT context
 * variable, written by MMCKeywordE0.afterRead, against 0x02. constitute lists the keyword field
 * and then the second E1 value template. instantiate builds a plain MMCKeyword.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCE1_2ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCKeywordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Template for the <i>Media source selector</i> keyword.
 * It applies when the stored selector format is 2.
 * 
 */
public class MMCKeywordE1_2Tpl extends RichRecordTpl {
	/** The default instance. */
	public final static MMCKeywordE1_2Tpl INSTANCE = new MMCKeywordE1_2Tpl();
	
	/**
	 * Constructor that initializes this record template.
	 */
	public MMCKeywordE1_2Tpl() {
		super("<E1>", "Media source selector", Icons.SF_KEYWORDS.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
		// The first check accepts only a keyword field equal to 0xE1 (225 in decimal), the same
		// test as in the first E1 template.
		addCheck(new CheckFieldMatch(MMCKeywordTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xE1))));
		// The second check reads the context variable under MMCKeywordE0Tpl.SELECTOR_FORMAT and
		// compares it with 0x02. For example, an earlier E0 record that stored 2 lets this
		// template match. A stored 1 does not, and without an earlier E0 record the variable has
		// never been written.
		addCheck(new CheckExpressionMatch(1, new VariableExTpl(MMCKeywordE0Tpl.SELECTOR_FORMAT) , ValueFactory.createValue(0x02)));
	}
	
	/** 
	 * Adds the element templates of this record.
	 */
	public void constitute() {
		addLazyElementTemplate(MMCKeywordTpl.INSTANCE);
		// The value template used here is MMCE1_2ValueTpl, which is the part that differs from the
		// format-independent E1 template.
		addElementTemplate(MMCE1_2ValueTpl.INSTANCE);
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public RichRecord instantiate( L2ParentElement parent_p ) {
		return new MMCKeyword(parent_p, this);
	}
}
