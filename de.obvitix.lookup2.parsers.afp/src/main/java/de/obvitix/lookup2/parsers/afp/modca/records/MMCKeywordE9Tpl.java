/*
 * Template for the E9 keyword record. The constructor sets the label <E9>, a title, the keyword
 * icon and a fixed length, and requires the keyword field to hold 0xE9. constitute lists the
 * shared keyword field template followed by the E9 value template. instantiate returns a plain
 * MMCKeyword for each matched entry.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCE9ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCKeywordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Template for the <i>Media type local ID (low)</i> keyword.
 * 
 */
public class MMCKeywordE9Tpl extends RichRecordTpl {
	/** The default instance. */
	public final static MMCKeywordE9Tpl INSTANCE = new MMCKeywordE9Tpl();
	
	/**
	 * Constructor that initializes this record template.
	 */
	public MMCKeywordE9Tpl() {
		super("<E9>", "Media type local ID (low)", Icons.SF_KEYWORDS.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
		// The expected value 0xE9 (233 in decimal) sits one above the value checked by the E8
		// template.
		addCheck(new CheckFieldMatch(MMCKeywordTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xE9))));
	}
	
	/** 
	 * Adds the element templates of this record.
	 */
	public void constitute() {
		addLazyElementTemplate(MMCKeywordTpl.INSTANCE);
		addElementTemplate(MMCE9ValueTpl.INSTANCE);
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public RichRecord instantiate( L2ParentElement parent_p ) {
		// No subclass is needed, so the generic keyword record handles labels and reading.
		return new MMCKeyword(parent_p, this);
	}
}
