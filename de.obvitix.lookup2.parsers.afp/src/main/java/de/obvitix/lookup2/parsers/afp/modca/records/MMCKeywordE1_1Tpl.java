/*
 * Template for the E1 keyword with no condition on the selector format. The constructor sets the
 * label <E1>, a title, the keyword icon and a fixed length, and requires the keyword field to
 * equal 0xE1. constitute lists the keyword field and then the first E1 value template. instantiate
 * produces a plain MMCKeyword.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCE1_1ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCKeywordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Template for the <i>Media source selector</i> keyword.
 * 
 */
public class MMCKeywordE1_1Tpl extends RichRecordTpl {
	/** The default instance. */
	public final static MMCKeywordE1_1Tpl INSTANCE = new MMCKeywordE1_1Tpl();
	
	/**
	 * Constructor that initializes this record template.
	 */
	public MMCKeywordE1_1Tpl() {
		super("<E1>", "Media source selector", Icons.SF_KEYWORDS.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
		// This is the only check, so any E1 keyword passes it, whatever selector format an earlier
		// E0 record stored. The format-2 template adds a second check on that.
		addCheck(new CheckFieldMatch(MMCKeywordTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xE1))));
	}
	
	/** 
	 * Adds the element templates of this record.
	 */
	public void constitute() {
		addLazyElementTemplate(MMCKeywordTpl.INSTANCE);
		addElementTemplate(MMCE1_1ValueTpl.INSTANCE);
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public RichRecord instantiate( L2ParentElement parent_p ) {
		// The record is the generic keyword class, which stores no context variables after
		// reading.
		return new MMCKeyword(parent_p, this);
	}
}
