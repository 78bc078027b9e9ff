/*
 * Template for the F4 keyword record. The constructor sets the label <F4>, a title, the keyword
 * icon and a fixed length, and adds a check that the keyword field equals 0xF4. constitute lists
 * the shared keyword field and then the F4 value field. instantiate creates a generic MMCKeyword
 * record.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCF4ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCKeywordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Template for the <i>Duplex control</i> keyword.
 * 
 */
public class MMCKeywordF4Tpl extends RichRecordTpl {
	/** The default instance. */
	public final static MMCKeywordF4Tpl INSTANCE = new MMCKeywordF4Tpl();
	
	/**
	 * Constructor that initializes this record template.
	 */
	public MMCKeywordF4Tpl() {
		super("<F4>", "Duplex control", Icons.SF_KEYWORDS.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
		// The keyword field must equal 0xF4, which is 244 in decimal, for this template to match.
		addCheck(new CheckFieldMatch(MMCKeywordTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xF4))));
	}
	
	/** 
	 * Adds the element templates of this record.
	 */
	public void constitute() {
		addLazyElementTemplate(MMCKeywordTpl.INSTANCE);
		addElementTemplate(MMCF4ValueTpl.INSTANCE);
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public RichRecord instantiate( L2ParentElement parent_p ) {
		// This returns the generic record class, which adds no after-read handling.
		return new MMCKeyword(parent_p, this);
	}
}
