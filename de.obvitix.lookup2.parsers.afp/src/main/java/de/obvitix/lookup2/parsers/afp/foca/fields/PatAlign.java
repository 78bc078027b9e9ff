/*
 * Turns the one-byte alignment code into a byte count and publishes it as a context variable once
 * reading finishes. PatAlignTpl creates this field. afterRead maps codes 0 to 3 onto the LongValue
 * constants 1, 2, 4 and 8, so the alignment doubles with each code step.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;

/**Field for font pattern alignment*/
public class PatAlign extends RichField {

	public static final LongValue ALIGN_1_BYTE = new LongValue(1L);
	public static final LongValue ALIGN_2_BYTES = new LongValue(2L);
	public static final LongValue ALIGN_4_BYTES = new LongValue(4L);
	public static final LongValue ALIGN_8_BYTES = new LongValue(8L);
	public static final String ALIGNMENT = "FontPatternAlignmentBytes";

	public PatAlign(L2ParentElement parentElement, RichFieldTpl template) {
		super(parentElement, template);
	}

	@Override
	public boolean afterRead() {
		// The inherited read step runs first. When it returns false, the method stops without
		// publishing any alignment.
		boolean proceed = super.afterRead();
		if (!proceed) return proceed;

		// A code outside the four enum entries takes the default branch, and no alignment variable
		// is set. Example: a read value of 2 matches X02 and stores 4 under ALIGNMENT.
		switch ((PatAlignTpl.PatternAlignValues) matchingEntity()) {
			case X00:
				setContextVariable(ALIGNMENT, ALIGN_1_BYTE); break;
			case X01:
				setContextVariable(ALIGNMENT, ALIGN_2_BYTES); break;
			case X02:
				setContextVariable(ALIGNMENT, ALIGN_4_BYTES); break;
			case X03:
				setContextVariable(ALIGNMENT, ALIGN_8_BYTES); break;
			default:
				break;
		}
		return proceed;
	}
}
