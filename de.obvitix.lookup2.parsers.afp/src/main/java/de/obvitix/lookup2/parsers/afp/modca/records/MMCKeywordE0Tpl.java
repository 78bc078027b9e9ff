package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCE0ValueTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCKeywordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Template for the <i>Media source selection format</i> keyword.
 * 
 */
public class MMCKeywordE0Tpl extends RichRecordTpl {
	/** The name of the context variable where the selector format is stored. */
	public static final String SELECTOR_FORMAT = "MediaSourceSelectorFormat";

	/** The default instance. */
	public final static MMCKeywordE0Tpl INSTANCE = new MMCKeywordE0Tpl();
	
	/**
	 * Constructor that initializes this record template.
	 */
	public MMCKeywordE0Tpl() {
		// The record is always two bytes: one keyword byte read by MMCKeywordTpl and one value
		// byte.
		super("<E0>", "Media source selection format", Icons.SF_KEYWORDS.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
		// This check lets the parser pick this template only when the keyword byte is 0xE0.
		addCheck(new CheckFieldMatch(MMCKeywordTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xE0))));
	}
	
	/** 
	 * Adds the element templates of this record.
	 */
	public void constitute() {
		// The keyword field is added lazily because the check above needs it to tell the keyword
		// templates apart.
		addLazyElementTemplate(MMCKeywordTpl.INSTANCE);
		addElementTemplate(MMCE0ValueTpl.INSTANCE);
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public RichRecord instantiate( L2ParentElement parent_p ) {
		// MMCKeywordE0 is used here, not MMCKeyword, because only it stores the selector format in
		// the context after reading.
		return new MMCKeywordE0(parent_p, this);
	}
}
